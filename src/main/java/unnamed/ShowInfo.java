/*
 * Playable view of a ContentInfoBuilder that formats the same episode strings as SeriesTitleInfo,
 * picks a recording entry by channel and recording id, and hides the duration once the recording
 * is complete.
 */
package unnamed;

import java.util.List;

public class ShowInfo extends DownloadableInfo {
    private ContentInfoBuilder source;

    public ShowInfo(ContentInfoBuilder list) {
        super(list);
        this.source = list;
    }

    @Override
    public CollectionType getType() {
        return source.getCollectionType();
    }

    @Override
    public String getTitleText() {
        return source.getContentId();
    }

    @Override
    public String getId() {
        String str = source.getEpisodeTitle();
        if (str != null && str.length() != 0) {
            str = UiUtils.decodeHtmlText(source.getEpisodeTitle());
            str = "\"" + str + "\"";
        } else {
            str = null;
        }
        return str;

    }

    @Override
    public String getDurationLabel() {
        // Blank once isIncomplete reports the recording complete.
        return isIncomplete() ? super.getDurationLabel() : "";
    }

    @Override
    protected String buildInfoLine(String key) {
        key = key.replaceAll("%", "");
        StringBuilder str = new StringBuilder();
        str.append("(");
        if (source.getSeasonNumber() > 0) {
            str.append(key.replace("1$d", Integer.toString(source.getSeasonNumber())).replace("2$@", Integer.toString(source.getEpisodeNumber()))).append(", ");
        }
        if (source.getAsset() != null) {
            str.append("TV-").append(source.getAsset().toString().toUpperCase()).append(", ");
        }
        if (source.getSchedule() != null) {
            str.append(source.getSchedule().toString().toUpperCase()).append(", ");
        }
        if (source.getSeriesName() != null) {
            str.append(source.getSeriesName()).append(", ");
        }
        if (source.getRating() != null) {
            str.append(source.getRating()).append(", ");
        } else if (source.getRuntime() != null) {
            str.append(source.getRuntime()).append(", ");
        }
        if (str.length() > 1) {
            str.replace(str.lastIndexOf(","), str.lastIndexOf(" ") + 1, "");
        } else {
            return "";
        }
        return str.append(")").toString();
    }

    @Override
    public ProgramEntry findItem(String key1, String key2) {

        List<ProgramEntry> l = source.getEntries();
        if (key2 != null) {
            ProgramEntry result = null;
            for (ProgramEntry w : l) {
                Channel s = w.getChannel();
                if (s != null && s.getChannelNumber().equals(key2) && key1 != null) {
                    if (w.getRecordingId().equals(key1)) {
                        result = w;
                        break;
                    }
                }
            }
            if (result == null) {
                return l.get(0);
            }
            return result;
        } else {
            return l.get(0);
        }
    }

    @Override
    public boolean isSeries() {
        return source.getContent() != null;
    }

    public void attachStream(Content content) {
        source.setMetadata(content);
    }

    @Override
    public boolean buildAccessibilityFlags() {
        return source.getEntries() != null && !source.getEntries().isEmpty();
    }
}
