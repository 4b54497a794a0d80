package com.cz.EightKLiveTv.Model;

/**
 * The Xtream player_api.php account answer: {"user_info":{...},"server_info":{...}}.
 */
public class MDPlaylistInfo {
    public UserInfo user_info;
    public ServerInfo server_info;

    public static class UserInfo {
        public String username;
        public String password;
        public int auth;
        public String status;
        /** Expiry as epoch seconds, as text. */
        public String exp_date;
    }

    /**
     * Only its presence is checked: the panel sends it once the login is valid.
     */
    public static class ServerInfo {
    }
}
