package com.cz.EightKLiveTv.Model;

import java.util.List;

/**
 * The getThemes answer: {"themes":[{"name","image"}]}, image being the absolute URL of the
 * background image.
 */
public class ThemeResponse {
    private List<Theme> themes;

    /**
     * Null when the answer has no themes key. Gson sets the private fields directly, so no setters
     * exist.
     */
    public List<Theme> getThemes() {
        return themes;
    }

    public static class Theme {
        private String name;
        private String image;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
