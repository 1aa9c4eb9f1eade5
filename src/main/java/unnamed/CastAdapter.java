/*
 * Shows the credits of one title as list rows, one row per Credit. For each row, getView inflates
 * a fresh layout, stores its thumbnail, name and job views in fields, and shows a placeholder
 * image. bindCastMember and bindCastName then fill those same fields, so they must run right after
 * the views are looked up. The job line is resolved against the role tables on CastActivity. The
 * actor image is loaded in the background from density-specific URLs.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltetec.android.view.AbstractActivity;
import com.jaltetec.android.view.info.CastActivity;

import java.util.ArrayList;
import java.util.List;

public class CastAdapter extends BaseAdapter {

    /**
     * Row views from the most recent getView call; the bind helpers write into these rather than
     * taking the views as parameters.
     */
    private CastActivity activity;
    private ImageView thumbView;
    private TextView nameView;
    private TextView jobView;
    private List<Credit> members;

    public CastAdapter(CastActivity activity, List<Credit> members) {
        this.activity = activity;
        this.members = members;
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Object getItem(int pos) {
        return members.get(pos);
    }

    /**
     * The position itself serves as the row id.
     */
    @Override
    public long getItemId(int id) {
        return id;
    }

    /**
     * convertView is never reused, so every call inflates a new row and binds it in full.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Credit credit = members.get(position);
        convertView = View.inflate(activity, com.jaltetec.android.R.layout.info_tv_cast_content, null);

        thumbView = (ImageView) convertView.findViewById(com.jaltetec.android.R.id.cast_actor_thumb);
        nameView = (TextView) convertView.findViewById(com.jaltetec.android.R.id.cast_name);
        jobView = (TextView) convertView.findViewById(com.jaltetec.android.R.id.cast_job);

        // The default person image shows until PosterLoader replaces it.
        thumbView.setImageResource(com.jaltetec.android.R.drawable.default_person_78x104);

        bindCastMember(credit);
        return convertView;
    }

    /**
     * Picks the job text in a fixed order: crew role table, then character name, then cast role
     * table, then guest role table. It then starts the thumbnail load for the member's person id.
     */
    private void bindCastMember(Credit member) {
        bindCastName(member);
        // A credit with no role gives an empty string, so the lookups in the role tables only
        // match an entry keyed by "".
        String role = member.hasRole() ? member.getRole().toString() : "";
        String jobResId = null;

         if (CastActivity.crewRoles.containsKey(role)) {
            jobResId = CastActivity.crewRoles.get(role);
        } else if(member.hasCharacterName()) {
            final String characterName = member.getCharacterName();
            // A name of 13 or more characters keeps its first 12, gets an opening quote and "..."
            // but no closing quote. A shorter name is wrapped in quotes on both sides.
            if (characterName.length() >= 13) {
                jobResId = "\"" + member.getCharacterName().substring(0,12) + "...";
            } else {
                jobResId = "\"" + member.getCharacterName() + "\"";
            }

        } else if(CastActivity.castRoles.containsKey(role)) {
            jobResId = CastActivity.castRoles.get(role);
        } else if(CastActivity.guestRoles.containsKey(role)) {
            jobResId = CastActivity.guestRoles.get(role);
        }

        // When no case matched, the job view keeps whatever visibility and text the layout gives
        // it.
        if (jobResId != null) {
            jobView.setVisibility(View.VISIBLE);
            jobView.setText(AbstractActivity.translate(jobResId));
        }

        // The thumbnail URLs depend on the screen density and are then prefixed with the
        // activity's subtitle before PosterLoader loads them into thumbView.
        ArrayList<String> spec = new ThumbnailFetchWorkItem(activity.getCacheDir(), 0, member.getPersonId()).getUrls(activity.getResources().getDisplayMetrics().density);

        ArrayList posterURL = UiUtils.prefixAll(activity.getSubtitle(), spec);

        PosterLoader actorPosterLoader = new PosterLoader(activity, posterURL, "person", thumbView);
        actorPosterLoader.load();
    }

    /**
     * Joins first, middle and last name with single spaces, so a missing middle name leaves a
     * double space.
     */
    private void bindCastName(Credit member) {
        String firstName = member.hasFirst() ? member.getFirst() : "";
        String middleName = member.hasMiddle() ? member.getMiddle() : "";
        String lastName = member.hasLast() ? member.getLast() : "";
        StringBuffer fullName = new StringBuffer().append(firstName).append(" ").append(middleName)
                .append(" ").append(lastName);
        String finalString = fullName.toString();
        // Names of 16 or more characters are cut to 15 plus "...". For example, "Mary Ann
        // Smithson" (17) becomes "Mary Ann Smiths...".
        if (finalString.length() >= 16) {
            finalString = finalString.substring(0, 15) + "...";
        }
        nameView.setText(AbstractActivity.translate(finalString));
    }

    /**
     * Returns the person id of the credit at the given index.
     */
    public String getRoleAt(int id) {
        return members.get(id).getPersonId();
    }
}
