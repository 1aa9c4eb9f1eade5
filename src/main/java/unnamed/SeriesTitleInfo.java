/*
 * Series view of a ContentInfoBuilder that turns its episode fields into display strings: a quoted
 * episode title, a season and episode label, and a bracketed info line. setSourceFor fixes the
 * main offer before new content is applied.
 */
package unnamed;

public class SeriesTitleInfo extends ParamOptionsBase implements SeriesMediaItem {
	private ContentInfoBuilder source;

	public SeriesTitleInfo(ContentInfoBuilder list, boolean loaded) {
		super(list, loaded);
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

	/**
	 * Percent signs are dropped and the placeholders are filled with the season and episode
	 * numbers. With key "S%1$d E%2$@", season 2 and episode 5, the result is "\"Title\" (S2 E5)".
	 */
	@Override
	public String formatName(String key) {
		String str = key.replaceAll("%", "").replace("1$d", Integer.toString(source.getSeasonNumber())).replace("2$@", Integer.toString(source.getEpisodeNumber()));
		return "\"" + source.getEpisodeTitle() + "\" (" + str + ")";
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
		return ProgramUtils.findBestMatch(source.getEntries(), key1, key2);
	}

	@Override
	public boolean isSeries() {
		return source.getContent() != null;
	}

	@Override
	public void setSourceFor(Content content, Offer offer) {
		source.mainItem = offer;
		source.setMetadata(content);
	}
}
