/*
 * Pairs one live category with its channel list. Both references are fixed at construction, and
 * getMdlIveTv returns that same list object typed as List, so changes made through it show in this
 * model.
 */
package com.cz.EightKLiveTv.Model.M3U;

import com.cz.EightKLiveTv.Model.MDLIveTv;
import com.cz.EightKLiveTv.Model.MDLiveCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * A live category of an M3U playlist with its channels.
 */
public class CombineModel_Live {
    private final MDLiveCategory mdLiveCategory;
    private final ArrayList<MDLIveTv> mdlIveTv;

    public CombineModel_Live(MDLiveCategory mdLiveCategory, ArrayList<MDLIveTv> mdlIveTv) {
        this.mdLiveCategory = mdLiveCategory;
        this.mdlIveTv = mdlIveTv;
    }

    public MDLiveCategory getMdLiveCategory() {
        return mdLiveCategory;
    }

    public List<MDLIveTv> getMdlIveTv() {
        return mdlIveTv;
    }
}
