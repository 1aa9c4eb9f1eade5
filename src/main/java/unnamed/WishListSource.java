/*
 * Models a wishlist source as lists of category ids, credits, keywords and title keywords, each
 * with its own list of Requirement ops, plus a single title, titledByUser flag, wishlistId and
 * nested note container. populate appends values from a Dict key by key, and the add methods let
 * callers extend the keyword and title keyword lists. toJson writes "type" first, then each
 * non-empty list as an array in a fixed order, and each single field only when it is non-null.
 * Nested credits and the note container write themselves through their own toJson.
 */
package unnamed;

import java.util.ArrayList;

public class WishListSource extends JsonModel
{
	private ArrayList<String> categoryIds = new ArrayList<String>();

	/**
	 * Each value list has a matching Requirement list filled from the corresponding "Op" key; the
	 * two are read and written independently, so their lengths can differ.
	 */
	private ArrayList<Requirement> categoryOps = new ArrayList<Requirement>();

	private ArrayList<Credit> credits = new ArrayList<Credit>();

	private ArrayList<Requirement> creditOps = new ArrayList<Requirement>();

	private ArrayList<String> keywords = new ArrayList<String>();

	private ArrayList<Requirement> keywordOps = new ArrayList<Requirement>();

	private String title;

	private ArrayList<String> titleKeywords = new ArrayList<String>();

	private ArrayList<Requirement> titleKeywordOps = new ArrayList<Requirement>();

	/**
	 * Boxed so that null can mean absent; toJson writes it only when it is non-null.
	 */
	private Boolean titledByUser;

	private String wishlistId;

	private WishListNoteContainer noteContainer;

	public WishListSource()
	{
		super("wishListSource");
	}

	/**
	 * Appends to the list; there are add methods only for the keyword and title keyword lists and
	 * their ops.
	 */
	public void addKeyword(final String keyword)
	{
		keywords.add(keyword);
	}
	
	public void addKeywordOp(final Requirement requirement)
	{
		keywordOps.add(requirement);
	}
	
	public void addTitleKeyword(final String keyword)
	{
		titleKeywords.add(keyword);
	}
	
	public void addTitleKeywordOp(final Requirement requirement)
	{
		titleKeywordOps.add(requirement);
	}

	@Override
	void populate (final Dict dict)
	{
		int count;
		
		// Each multi-valued key appends all of its values in order, so populating an already
		// filled object adds to the entries it has.
		count = dict.countOf("categoryId");
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				categoryIds.add(dict.getString("categoryId", i));
			}
		}
		count = dict.countOf("categoryOp");
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				// fromLabel maps each stored label string back to a Requirement.
				categoryOps.add(Requirement.fromLabel(dict.getString("categoryOp", i)));
			}
		}
		count = dict.countOf("credit");
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				Credit credit = (Credit)JsonModel.fromDict(dict.getDict("credit", i), 11);
				credits.add(credit);
			}
		}
		count = dict.countOf("creditOp");
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				creditOps.add(Requirement.fromLabel(dict.getString("creditOp", i)));
			}
		}
		count = dict.countOf("keyword");
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				keywords.add(dict.getString("keyword", i));
			}
		}
		count = dict.countOf("keywordOp");
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				keywordOps.add(Requirement.fromLabel(dict.getString("keywordOp", i)));
			}
		}
		// For single-valued keys only index 0 is read, and any extra values are ignored.
		count = dict.countOf("title");
		if (count > 0) {
			title = dict.getString("title", 0);
		}
		count = dict.countOf("titleKeyword");
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				titleKeywords.add(dict.getString("titleKeyword", i));
			}
		}
		count = dict.countOf("titleKeywordOp");
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				titleKeywordOps.add(Requirement.fromLabel(dict.getString("titleKeywordOp", i)));
			}
		}
		count = dict.countOf("titledByUser");
		if (count > 0) {
			titledByUser = dict.getBoolean("titledByUser", 0);
		}
		count = dict.countOf("wishlistId");
		if (count > 0) {
			wishlistId = dict.getString("wishlistId", 0);
		}
		count = dict.countOf("wishlistNoteContainer");
		if (count > 0) {
			// The result is cast to WishListNoteContainer, so the nested Dict must resolve to that
			// class, or a ClassCastException follows.
			noteContainer = (WishListNoteContainer) JsonModel.fromDict(dict.getDict("wishlistNoteContainer", 0), 11);
		}
	}

	@Override
	String toJson()
	{
		int countOfCategoryId;
		int countOfCategoryOp;

		int countOfCredit;
		int countOfCreditOp;
		
		int countOfKeyword;
		int countOfKeywordOp;
		int countOfTitleKeyword;
		int countOfTitleKeywordOp;

		StringBuilder sb = new StringBuilder();
		// "type" is written first without a comma, so every later field can begin with ",".
		sb.append("{\"type\":\"" + getType() + "\"");
		if ((countOfCategoryId = categoryIds.size()) > 0) {
			sb.append(",\"categoryId\":[");
			boolean first = true;
			for (int i = 0; i < countOfCategoryId; i++) {
				if (!first) {
					sb.append(",");
				}
				// Category ids are appended as stored; only keyword, title and title keyword
				// values pass through escapeJson.
				sb.append('"').append(categoryIds.get(i)).append('"');
				first = false;
			}
			sb.append("]");
		}
		if ((countOfCategoryOp = categoryOps.size()) > 0) {
			sb.append(",\"categoryOp\":[");
			boolean first = true;
			for (int i = 0; i < countOfCategoryOp; i++) {
				if (!first) {
					sb.append(",");
				}
				// Requirement values are appended through their string form, wrapped in quotes.
				sb.append('"').append(categoryOps.get(i)).append('"');
				first = false;
			}
			sb.append("]");
		}
		if ((countOfCredit = credits.size()) > 0) {
			sb.append(",\"credit\":[");
			boolean first = true;
			for (int i = 0; i < countOfCredit; i++) {
				if (!first) {
					sb.append(",");
				}
				// Each credit writes itself through its own toJson, so it appears as a nested
				// object, not a string.
				sb.append(credits.get(i).toJson());
				first = false;
			}
			sb.append("]");
		}
		if ((countOfCreditOp = creditOps.size()) > 0) {
			sb.append(",\"creditOp\":[");
			boolean first = true;
			for (int i = 0; i < countOfCreditOp; i++) {
				if (!first) {
					sb.append(",");
				}
				sb.append('"').append(creditOps.get(i)).append('"');
				first = false;
			}
			sb.append("]");
		}
		if ((countOfKeyword = keywords.size()) > 0) {
			sb.append(",\"keyword\":[");
			boolean first = true;
			for (int i = 0; i < countOfKeyword; i++) {
				if (!first) {
					sb.append(",");
				}
				sb.append('"').append(escapeJson(keywords.get(i))).append('"');
				first = false;
			}
			sb.append("]");
		}
		if ((countOfKeywordOp = keywordOps.size()) > 0) {
			sb.append(",\"keywordOp\":[");
			boolean first = true;
			for (int i = 0; i < countOfKeywordOp; i++) {
				if (!first) {
					sb.append(",");
				}
				sb.append('"').append(keywordOps.get(i)).append('"');
				first = false;
			}
			sb.append("]");
		}
		// The title is single-valued and written only when set, as a plain string rather than an
		// array.
		if (title != null) {
			sb.append(",");
			sb.append("\"title\":\"").append(escapeJson(title)).append('"');
		}
		if ((countOfTitleKeyword = titleKeywords.size()) > 0) {
			sb.append(",\"titleKeyword\":[");
			boolean first = true;
			for (int i = 0; i < countOfTitleKeyword; i++) {
				if (!first) {
					sb.append(",");
				}
				sb.append('"').append(escapeJson(titleKeywords.get(i))).append('"');
				first = false;
			}
			sb.append("]");
		}
		if ((countOfTitleKeywordOp = titleKeywordOps.size()) > 0) {
			sb.append(",\"titleKeywordOp\":[");
			boolean first = true;
			for (int i = 0; i < countOfTitleKeywordOp; i++) {
				if (!first) {
					sb.append(",");
				}
				sb.append('"').append(titleKeywordOps.get(i)).append('"');
				first = false;
			}
			sb.append("]");
		}
		if (titledByUser != null) {
			sb.append(",");
			// titledByUser is written as a quoted string such as "true", not as a JSON boolean.
			sb.append("\"titledByUser\":\"").append(titledByUser).append('"');
		}
		if (wishlistId != null) {
			sb.append(",");
			sb.append("\"wishlistId\":\"").append(wishlistId).append('"');
		}
		if (noteContainer != null) {
			sb.append(",");
			// The note container's own toJson supplies the nested object, including its type
			// field.
			sb.append("\"wishlistNoteContainer\":").append(noteContainer.toJson());
		}
		sb.append("}");
		return sb.toString();
	}

	@Override
	public String toString()
	{
		return "wishListSource";
	}



}
