/*
 * Holds the filtering shared by the browse screens. collectEntries walks a MixMappingList and
 * keeps each mapping that has a child mix and passes filterEntry, with an optional regular-title
 * check on top. isCurrentRental tells callers whether a mix is the current-rentals screen.
 */
package com.jaltetec.android.view.browse;

import com.jaltetec.android.view.AbstractActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommandCode;
import unnamed.Mix;
import unnamed.MixMapping;
import unnamed.MixMappingList;
import unnamed.ProgramUtils;
import unnamed.ScreenLayout;

public abstract class AbstractBrowseActivity extends AbstractActivity {
	/**
	 * Keeps the input order, and an empty mapping list gives an empty result. With regularTitles
	 * false only filterEntry decides.
	 */
	protected List<MixMapping> collectEntries(MixMappingList parent,
			boolean regularTitles) {
		List<MixMapping> mappingsOut = new ArrayList<MixMapping>();
		ArrayList<MixMapping> mappings = parent.getMixMappings();

		if (!mappings.isEmpty()) {
			for (MixMapping child : mappings) {

				if (!child.hasChildMix()) {
					continue;
				}
				String titlePage = child.getChildMix().getTitle();

				MixMapping filtered = filterEntry(child);
				if (null == filtered
						|| (regularTitles && !ProgramUtils.isRegularTitle(titlePage))) {

					continue;
				}

				mappingsOut.add(filtered);
			}
		}
		return mappingsOut;
	}

	/**
	 * Returns the mapping itself or null. Non-leaf mixes always pass, and a leaf with no leaf
	 * object type is dropped.
	 */
	private MixMapping filterEntry(MixMapping child) {
		Mix childMix = child.getChildMix();

		// leaves are only kept when their object type is one of the listed ones
		if (childMix.isLeaf()
				&& (!childMix.hasLeafObjectType() || (childMix
						.getLeafObjectType().getId() != CommandCode.collection
						.getId()
						&& childMix.getLeafObjectType().getId() != CommandCode.content
								.getId()
						&& childMix.getLeafObjectType().getId() != CommandCode.offer
								.getId() && childMix.getLeafObjectType()
						.getId() != CommandCode.SEARCH_REQUEST.getId()))) {

			return null;

		}

		return child;
	}

	/**
	 * A null mix, or one without a screen type, counts as not being the current-rentals screen.
	 */
	protected boolean isCurrentRental(Mix mix) {
		return null != mix && mix.hasScreenType()
				&& mix.getScreenType().getValue() == ScreenLayout.TEXT_CURRENT_RENTALS.getValue();
	}

}
