/*
 * Holds text metadata for one episode or program and builds a display name from it. Setters store
 * values as given, except season and episode, which ignore blank input and the string "0", so an
 * earlier value survives such a call. buildDisplayName joins the title, the season/episode pair
 * and the episode title, in that order, using whichever are present.
 */
package unnamed;

public class EpisodeInfo implements Identifiable {
    private String category;
    private String description;
    private String episode;
    private String episodeTitle;
    private String id;
    private String imageUrl;
    private String season;
    private String title;
    private String url;

    public void setId(String id2) {
        this.id = id2;
    }

    public String getId() {
        return this.id;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description2) {
        this.description = description2;
    }

    public void setImageUrl(String imageUrl2) {
        this.imageUrl = imageUrl2;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setUrl(String url2) {
        this.url = url2;
    }

    public String getUrl() {
        return this.url;
    }

    public void setEpisodeTitle(String episodeTitle2) {
        this.episodeTitle = episodeTitle2;
    }

    public String getEpisodeTitle() {
        return this.episodeTitle;
    }

    public void setTitle(String title2) {
        this.title = title2;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * A blank or "0" season leaves the field as it was instead of clearing it: setSeason("3")
     * followed by setSeason("0") keeps "3", and a fresh object stays null.
     */
    public void setSeason(String season2) {
        if (StringHelper.isNotBlank(season2) && !season2.equals("0")) {
            this.season = season2;
        }
    }

    public String getSeason() {
        return this.season;
    }

    public void setEpisode(String episode2) {
        if (StringHelper.isNotBlank(episode2) && !episode2.equals("0")) {
            this.episode = episode2;
        }
    }

    public String getEpisode() {
        return this.episode;
    }

    public void setCategory(String category2) {
        this.category = category2;
    }

    public String getCategory() {
        return this.category;
    }

    /**
     * With title "Show", season "2", episode "5" and episode title "Pilot" this returns "Show S2
     * E5 Pilot". The S/E part needs both numbers, and a space is added only after earlier text, so
     * with no title the result starts "S2 E5". If every part is blank the result is an empty
     * string.
     */
    public String buildDisplayName() {
        StringBuilder nameBuilder = new StringBuilder();
        if (StringHelper.isNotBlank(this.title)) {
            nameBuilder.append(this.title);
        }
        if (StringHelper.isNotBlank(this.season) && StringHelper.isNotBlank(this.episode)) {
            if (nameBuilder.length() > 0) {
                nameBuilder.append(" ");
            }
            nameBuilder.append("S").append(this.season).append(" E").append(this.episode);
        }
        if (StringHelper.isNotBlank(this.episodeTitle)) {
            if (nameBuilder.length() > 0) {
                nameBuilder.append(" ");
            }
            nameBuilder.append(this.episodeTitle);
        }
        return nameBuilder.toString();
    }
}
