package com.cz.EightKLiveTv.Model.M3U;

import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads an extended M3U file (#EXTM3U / #EXTINF) into an M3UPlaylist.
 * <p>
 * Each #EXTINF line gives the attributes (tvg-logo, group-title, tvg-name) and, after the comma
 * that ends them, the display name; the URL is the next line that is not a comment. Every entry
 * is classified as "live", "movie" or "series": Xtream-style URLs by their /series/, /movie/ or
 * /live/ path segment, otherwise a name with an SxxEyy marker is a series episode, otherwise the
 * file extension decides (video files are movies, .ts/.m3u8/no extension are live).
 * Series episodes are merged into one item per series and group-title, named by the text before
 * the SxxEyy marker and placed where the first episode was.
 */
public class M3UParser {
    private static final String EXTINF = "#EXTINF:";
    private static final String DEFAULT_CATEGORY = "Uncategorized";

    /**
     * Attribute names match in any case and are lowercased below. A value cannot contain a double
     * quote.
     */
    private static final Pattern ATTRIBUTE = Pattern.compile("([A-Za-z0-9_-]+)=\"([^\"]*)\"");
    /**
     * Matches e.g. "S01E02", "s1.e2" or "S01 - E02". The lookarounds reject a marker glued to a
     * preceding letter or digit, or followed by more digits.
     */
    private static final Pattern EPISODE_MARK = Pattern.compile("(?i)(?<![a-z0-9])S(\\d{1,3})[\\s._-]*E(\\d{1,4})(?![0-9])");
    /**
     * Compared with the lowercased extension, so entries must stay lowercase.
     */
    private static final String[] MOVIE_EXTENSIONS = {
            "mp4", "mkv", "avi", "mov", "wmv", "flv", "webm", "m4v", "mpg", "mpeg", "3gp", "divx"
    };

    /**
     * Closing the reader also closes inputStream. Read errors propagate as IOException.
     */
    public M3UPlaylist parseFile(InputStream inputStream) throws IOException {
        // Each slot is either a finished M3UItem or the SeriesGroup collecting a series' episodes.
        List<Object> slots = new ArrayList<>();
        // Finds a series' group by key, while slots keeps the file order.
        Map<String, SeriesGroup> seriesGroups = new HashMap<>();

        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
            String line;
            String extInf = null;
            while ((line = reader.readLine()) != null) {
                // readLine already drops line ends. The BOM is removed so that a first line
                // starting with it still matches the prefix checks.
                line = line.replace("\uFEFF", "").trim();
                if (line.isEmpty()) {
                    continue;
                }
                if (line.startsWith(EXTINF)) {
                    // A second #EXTINF before any URL replaces the first.
                    extInf = line.substring(EXTINF.length());
                    continue;
                }
                // Other directives are ignored and keep the pending #EXTINF.
                if (line.startsWith("#")) {
                    continue;
                }
                if (extInf == null) {
                    // A URL without #EXTINF has no name or group; it is skipped.
                    continue;
                }
                addEntry(extInf, line, slots, seriesGroups);
                // Each #EXTINF names one URL. Further URLs without a new #EXTINF are skipped.
                extInf = null;
            }
        }

        List<M3UItem> items = new ArrayList<>();
        for (Object slot : slots) {
            if (slot instanceof M3UItem) {
                items.add((M3UItem) slot);
            } else {
                // Built only now, after the whole file, so every episode of the series is
                // included.
                items.add(((SeriesGroup) slot).toItem());
            }
        }
        return new M3UPlaylist(items);
    }

    private void addEntry(String extInf, String url, List<Object> slots, Map<String, SeriesGroup> seriesGroups) {
        Map<String, String> attributes = new LinkedHashMap<>();
        Matcher matcher = ATTRIBUTE.matcher(extInf);
        while (matcher.find()) {
            // A repeated attribute keeps its last value.
            attributes.put(matcher.group(1).toLowerCase(Locale.ROOT), matcher.group(2).trim());
        }

        String name = displayName(extInf);
        // The name may still be empty when neither source gives one.
        if (name.isEmpty() && attributes.containsKey("tvg-name")) {
            name = attributes.get("tvg-name");
        }
        String category = attributes.get("group-title");
        if (category == null || category.isEmpty()) {
            category = DEFAULT_CATEGORY;
        }
        String icon = attributes.get("tvg-logo");

        // The state of this find is used below for the season, the episode and the series name.
        Matcher episodeMark = EPISODE_MARK.matcher(name);
        boolean hasEpisodeMark = episodeMark.find();
        String type = streamType(url, hasEpisodeMark);

        if (!type.equals("series")) {
            slots.add(new M3UItem(category, type, name, icon, url));
            return;
        }

        // A /series/ URL without a marker keeps season and episode 0 and uses its whole name as
        // the series name.
        int season = 0;
        int episode = 0;
        String seriesName = name;
        if (hasEpisodeMark) {
            season = Integer.parseInt(episodeMark.group(1));
            episode = Integer.parseInt(episodeMark.group(2));
            // The series name is the text before the marker; an episode title after it differs
            // from episode to episode. Only when nothing precedes the marker is the rest used.
            String stripped = trimSeparators(name.substring(0, episodeMark.start()));
            if (stripped.isEmpty()) {
                // E.g. "My Show - S01E02 - Pilot" gives "My Show", and "S01E02 - Pilot" gives
                // "Pilot".
                stripped = trimSeparators(name.substring(episodeMark.end()));
            }
            if (!stripped.isEmpty()) {
                seriesName = stripped;
            }
        }

        // A newline never occurs in a read line, so two different category and name pairs cannot
        // give the same key.
        String key = category + "\n" + seriesName;
        SeriesGroup group = seriesGroups.get(key);
        if (group == null) {
            group = new SeriesGroup(category, seriesName);
            seriesGroups.put(key, group);
            // Added at the first episode, so the series item takes that episode's position.
            slots.add(group);
        }
        group.add(season, episode, icon, url);
    }

    private static String trimSeparators(String text) {
        // Collapses whitespace runs, then strips spaces, dashes, underscores, dots, pipes and
        // colons at both ends: " - My Show." gives "My Show".
        return text.replaceAll("\\s+", " ").replaceAll("^[\\s\\-_.|:]+|[\\s\\-_.|:]+$", "");
    }

    /**
     * The text after the comma that ends the attributes (a comma outside quotes); if there is none
     * outside quotes, after the last comma.
     */
    private static String displayName(String extInf) {
        // E.g. tvg-name="A, B" group-title="X",News gives "News", because the comma inside quotes
        // is skipped.
        boolean quoted = false;
        for (int i = 0; i < extInf.length(); i++) {
            char c = extInf.charAt(i);
            if (c == '"') {
                quoted = !quoted;
            } else if (c == ',' && !quoted) {
                return extInf.substring(i + 1).trim();
            }
        }
        // Unbalanced quotes fall back to the last comma. No comma at all gives an empty name.
        int comma = extInf.lastIndexOf(',');
        return comma >= 0 ? extInf.substring(comma + 1).trim() : "";
    }

    private static String streamType(String url, boolean hasEpisodeMark) {
        String path = url;
        // Query and fragment are cut first so that "film.mp4?token=1" still shows its extension.
        int end = path.indexOf('?');
        if (end >= 0) {
            path = path.substring(0, end);
        }
        end = path.indexOf('#');
        if (end >= 0) {
            path = path.substring(0, end);
        }
        path = path.toLowerCase(Locale.ROOT);

        // Path segments win over the episode marker: an SxxEyy name under /movie/ is a movie.
        if (path.contains("/series/")) {
            return "series";
        }
        if (path.contains("/movie/")) {
            return "movie";
        }
        if (path.contains("/live/")) {
            return "live";
        }
        if (hasEpisodeMark) {
            return "series";
        }

        // With no '/', lastIndexOf gives -1 and the whole path becomes the segment.
        String lastSegment = path.substring(path.lastIndexOf('/') + 1);
        int dot = lastSegment.lastIndexOf('.');
        if (dot >= 0) {
            String extension = lastSegment.substring(dot + 1);
            for (String movieExtension : MOVIE_EXTENSIONS) {
                if (movieExtension.equals(extension)) {
                    return "movie";
                }
            }
        }
        // Also covers .ts, .m3u8, unknown extensions and no extension at all.
        return "live";
    }

    /**
     * The episodes of one series seen so far, in file order.
     */
    private static class SeriesGroup {
        final String category;
        final String name;
        final List<Episode> episodes = new ArrayList<>();
        String icon;

        SeriesGroup(String category, String name) {
            this.category = category;
            this.name = name;
        }

        void add(int season, int episode, String episodeIcon, String url) {
            // The first non-empty episode icon wins, and later ones are ignored.
            if ((icon == null || icon.isEmpty()) && episodeIcon != null && !episodeIcon.isEmpty()) {
                icon = episodeIcon;
            }
            episodes.add(new Episode(season, episode, url));
        }

        M3UItem toItem() {
            // A stable sort: episodes without a marker (season and episode 0) keep their file order.
            List<Episode> sorted = new ArrayList<>(episodes);
            sorted.sort((a, b) -> a.season != b.season ? Integer.compare(a.season, b.season) : Integer.compare(a.episode, b.episode));

            List<String> urls = new ArrayList<>();
            TreeSet<Integer> seasons = new TreeSet<>();
            for (Episode episode : sorted) {
                urls.add(episode.url);
                // Season 0 only comes from episodes without a marker and is left out of the name.
                if (episode.season > 0) {
                    seasons.add(episode.season);
                }
            }
            StringBuilder seasonName = new StringBuilder();
            for (Integer season : seasons) {
                if (seasonName.length() > 0) {
                    seasonName.append(", ");
                }
                seasonName.append(season);
            }
            if (seasonName.length() == 0) {
                // Reached only when no episode had a marker.
                seasonName.append("1");
            }
            return new M3UItem(category, "series", name, icon, urls.get(0), seasonName.toString(), urls.size(), new GsonBuilder().disableHtmlEscaping().create().toJson(urls));
        }
    }

    private static class Episode {
        final int season;
        final int episode;
        final String url;

        Episode(int season, int episode, String url) {
            this.season = season;
            this.episode = episode;
            this.url = url;
        }
    }
}
