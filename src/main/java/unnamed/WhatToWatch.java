/*
 * Holds one what-to-watch entry and converts it between a Dict and a JSON string. populate fills
 * fields from the keys present in the Dict, leaving absent scalars null and absent lists empty.
 * toJson writes back only the non-null fields and non-empty lists, in the fixed order of the code,
 * after a leading type member. Nested collection, content, subscription, web video and image
 * objects are built by JsonModel.fromDict on the way in and written by their own toJson on the way
 * out, so their JSON objects appear inline.
 */
package unnamed;

import java.util.ArrayList;

public class WhatToWatch extends JsonModel {
	private String bodyId;
	/**
	 * Read from and written to the key collectionForCollectionId, not collectionForCollection; the
	 * content, subscription and web video objects likewise live under their Id-suffixed keys, so
	 * populate and toJson use the same names.
	 */
	private Collection2 collectionForCollection;
	private String collectionId;
	private Content contentForContent;
	private String contentId;
	/**
	 * Two separate image lists map to the JSON keys image and whatToWatchImage; both start empty,
	 * so populate and toJson never need a null check on them.
	 */
	private ArrayList<Image> images = new ArrayList<>();
	private DetailLevel levelOfDetail;
	private String reason;
	private Subscription subscriptionForSubscription;
	private String subscriptionId;
	private String title;
	private WebVideo webVideoForWebVideo;
	private String webVideoId;
	private String whatToWatchId;
	private ArrayList<Image> whatToWatchImages = new ArrayList<>();

	public WhatToWatch() {
		// Passes the type name to the JsonModel constructor; toJson writes getType() as the first
		// member of the object.
		super("whatToWatch");

	}

	@Override
	void populate(Dict dict) {
		// Scalar keys are read only at index 0, so repeated occurrences after the first are
		// ignored, and an absent key leaves the field as it was.
		if (dict.countOf("bodyId") > 0) {
			this.bodyId = dict.getString("bodyId", 0);
		}
		if (dict.countOf("collectionForCollectionId") > 0) {
			// The cast throws ClassCastException if fromDict builds a model of another class for
			// this key.
			collectionForCollection = (Collection2) JsonModel.fromDict(dict.getDict("collectionForCollectionId", 0),
					11);
		}
		if (dict.countOf("collectionId") > 0) {
			collectionId = dict.getString("collectionId", 0);
		}
		if (dict.countOf("contentForContentId") > 0) {
			contentForContent = (Content) JsonModel.fromDict(dict.getDict("contentForContentId", 0), 11);
		}
		if (dict.countOf("contentId") > 0) {
			contentId = dict.getString("contentId", 0);
		}
		int image_cnt = dict.countOf("image");
		if (image_cnt > 0) {
			// Appends every occurrence of image in Dict order without clearing the list first, so
			// calling populate twice on one object holds each image twice.
			for (int i = 0; i < image_cnt; ++i) {
				images.add((Image) JsonModel.fromDict(dict.getDict("image", i), 11));
			}
		}
		if (dict.countOf("levelOfDetail") > 0) {
			levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail", 0));
		}
		if (dict.countOf("reason") > 0) {
			reason = dict.getString("reason", 0);
		}
		if (dict.countOf("subscriptionForSubscriptionId") > 0) {
			subscriptionForSubscription = (Subscription) JsonModel
					.fromDict(dict.getDict("subscriptionForSubscriptionId", 0), 11);
		}
		if (dict.countOf("subscriptionId") > 0) {
			subscriptionId = dict.getString("subscriptionId", 0);
		}
		if (dict.countOf("title") > 0) {
			title = dict.getString("title", 0);
		}
		if (dict.countOf("webVideoForWebVideoId") > 0) {
			webVideoForWebVideo = (WebVideo) JsonModel.fromDict(dict.getDict("webVideoForWebVideoId", 0), 11);
		}
		if (dict.countOf("webVideoId") > 0) {
			webVideoId = dict.getString("webVideoId", 0);
		}
		if (dict.countOf("whatToWatchId") > 0) {
			whatToWatchId = dict.getString("whatToWatchId", 0);
		}
		int whatToWatchImage_cnt = dict.countOf("whatToWatchImage");
		if (whatToWatchImage_cnt > 0) {
			for (int i = 0; i < whatToWatchImage_cnt; ++i) {
				whatToWatchImages.add((Image) JsonModel.fromDict(dict.getDict("whatToWatchImage", i), 11));
			}
		}
	}

	@Override
	String toJson() {
		StringBuilder builder = new StringBuilder();
		// The type member always comes first, which lets every later member start with a comma;
		// with no fields set the result is only the type member in braces.
		builder.append("{\"type\":\"" + this.getType() + "\"");

		if (bodyId != null) {
			builder.append(",");
			builder.append("\"bodyId\":\"").append(bodyId).append('"');
		}
		if (collectionForCollection != null) {
			builder.append(",");
			builder.append("\"collectionForCollectionId\":").append(collectionForCollection.toJson());
		}
		if (collectionId != null) {
			builder.append(",");
			builder.append("\"collectionId\":\"").append(collectionId).append('"');
		}
		if (contentForContent != null) {
			builder.append(",");
			builder.append("\"contentForContentId\":").append(contentForContent.toJson());
		}
		if (contentId != null) {
			builder.append(",");
			builder.append("\"contentId\":\"").append(contentId).append('"');
		}
		int image_cnt = images.size();
		// An empty list writes no image member at all; otherwise the first flag places commas only
		// between elements, so two images give [A,B].
		if (image_cnt > 0) {
			builder.append(",\"image\":[");
			boolean first = true;
			for (int i = 0; i < image_cnt; ++i) {
				if (!first) {
					builder.append(",");
				}
				first = false;
				builder.append(images.get(i).toJson());
			}
			builder.append("]");
		}
		if (levelOfDetail != null) {
			builder.append(",");
			// The enum is appended through its toString() text inside quotes, while populate reads
			// it back with DetailLevel.fromLabel.
			builder.append("\"levelOfDetail\":\"").append(levelOfDetail).append('"');
		}
		if (reason != null) {
			builder.append(",");
			// reason and title are passed through escapeJson before they are quoted.
			builder.append("\"reason\":\"").append(escapeJson(reason)).append('"');
		}
		if (subscriptionForSubscription != null) {
			builder.append(",");
			builder.append("\"subscriptionForSubscriptionId\":").append(subscriptionForSubscription.toJson());
		}
		if (subscriptionId != null) {
			builder.append(",");
			builder.append("\"subscriptionId\":\"").append(subscriptionId).append('"');
		}
		if (title != null) {
			builder.append(",");
			builder.append("\"title\":\"").append(escapeJson(title)).append('"');
		}
		if (webVideoForWebVideo != null) {
			builder.append(",");
			builder.append("\"webVideoForWebVideoId\":").append(webVideoForWebVideo.toJson());
		}
		if (webVideoId != null) {
			builder.append(",");
			builder.append("\"webVideoId\":\"").append(webVideoId).append('"');
		}
		if (whatToWatchId != null) {
			builder.append(",");
			builder.append("\"whatToWatchId\":\"").append(whatToWatchId).append('"');
		}
		int whatToWatchImage_cnt = whatToWatchImages.size();
		if (whatToWatchImage_cnt > 0) {
			builder.append(",\"whatToWatchImage\":[");
			boolean first = true;
			for (int i = 0; i < whatToWatchImage_cnt; ++i) {
				if (!first) {
					builder.append(",");
				}
				first = false;
				builder.append(whatToWatchImages.get(i).toJson());
			}
			builder.append("]");
		}
		builder.append("}");

		return builder.toString();
	}

	@Override
	public String toString() {
		// Returns only the type name, not the field values; toJson gives the content.
		return "whatToWatch";
	}
}
