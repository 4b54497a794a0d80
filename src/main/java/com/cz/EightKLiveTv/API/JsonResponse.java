package com.cz.EightKLiveTv.API;

import com.cz.EightKLiveTv.Model.MDUserData;

import java.util.ArrayList;

/**
 * The addID answer (status "Active", "Expired", "In-Active" or "Disabled"); also the base of the
 * userList answer.
 */
public class JsonResponse {
    public String status;
    public String message;
    /**
     * Gson leaves an int at 0 when its key is absent, so 0 can also mean missing.
     */
    public int remaining_days;
    public int is_allowed;
    public Data data;
    public ArrayList<MDUserData> user_list;

    public static class Data {
        public String device_key;
    }
}
