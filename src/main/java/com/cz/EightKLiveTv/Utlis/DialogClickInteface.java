package com.cz.EightKLiveTv.Utlis;

/**
 * Callback from the overlay fragments to their host activity.
 */
public interface DialogClickInteface {

    /**
     * message is whatever text the overlay passes back. onClickNo passes nothing.
     */
    void onClickYes(String message);

    void onClickNo();
}
