/*
 * Shows one person's details: name, birth date and place, a photo, and three tappable sections for
 * TV, movie and production credits, plus a wishlist button. The person comes from a
 * "currentPerson" intent extra, from the disk cache under the person id, or from a request
 * answered by CastDetailsHandler. refreshDiskUsage looks up every view again and sets the fixed
 * labels, and every method that touches those views calls it first. The static getters take the
 * activity explicitly, so listeners and handlers outside the class can read its private state.
 */
package com.jaltetec.android.view.info;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;

import java.util.ArrayList;

import unnamed.ActingCreditClickListener;
import unnamed.BrowseRequests;
import unnamed.CastDetailsHandler;
import unnamed.UiUtils;
import unnamed.DateTimeUtils;
import unnamed.DiskCache;
import unnamed.PreferenceStore;
import unnamed.MoviesCreditClickListener;
import unnamed.Person;
import unnamed.PersonList;
import unnamed.PosterLoader;
import unnamed.ProductionCreditClickListener;
import unnamed.JsonModel;
import unnamed.ResourceIds;
import unnamed.ThumbnailFetchWorkItem;
import unnamed.CastDetailsWishListClickListener;

public class CastDetailsActivity extends AbstractActivity
{
    private String personId;
    /**
     * Stays an empty string, not null, when the intent carries no "offerId" extra.
     */
    private String offerId = "";
    private String firstName;
    private String lastName;
    private String middleName;
    private TextView nameView;
    private TextView birthDayView;
    private TextView birthPlaceView;
    private TextView noBioView;
    private ImageView thumbView;
    private LinearLayout tvSection;
    private LinearLayout movieSection;
    private LinearLayout prodCreditsSection;
    private LinearLayout topSection;
    private LinearLayout bottomSection;
    private LinearLayout buttonSection;
    private ScrollView scrollView;
    private FrameLayout frame;
    private DiskCache cache;
    /**
     * Built by fillName from the person's name parts; stays null until a person has been shown.
     */
    private String personName;
    /**
     * Set in showPerson to the prefixed thumbnail URLs, and read by other classes through
     * getPhotoUrls.
     */
    private ArrayList<String> photoUrls;

    public static String getPersonName(CastDetailsActivity castDetailsActivity)
    {
        return castDetailsActivity.personName;
    }

    /**
     * Lets outside code switch the details between shown and hidden once a person is available.
     */
    public static void setContentLoading(CastDetailsActivity castDetailsActivity, boolean visible)
    {
        castDetailsActivity.setContentVisible(visible);
    }

    public static ArrayList getPhotoUrls(CastDetailsActivity castDetailsActivity)
    {
        return castDetailsActivity.photoUrls;
    }

    public static String getPersonId(CastDetailsActivity castDetailsActivity)
    {
        return castDetailsActivity.personId;
    }

    public static String getFirstName(CastDetailsActivity castDetailsActivity)
    {
        return castDetailsActivity.firstName;
    }

    public static String getMiddleName(CastDetailsActivity castDetailsActivity)
    {
        return castDetailsActivity.middleName;
    }

    public static String getLastName(CastDetailsActivity castDetailsActivity)
    {
        return castDetailsActivity.lastName;
    }

    public static DiskCache getCache(CastDetailsActivity castDetailsActivity)
    {
        return castDetailsActivity.cache;
    }

    public static String getOfferId(CastDetailsActivity castDetailsActivity)
    {
        return castDetailsActivity.offerId;
    }
    
    @Override
    public String getScreenName()
    {
        return "castDetails";
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.info_tv_cast_actor;
    }

    @Override
    protected void initContent()
    {
        // selectedTab is restored from preferences before initNavigation and setupSlidingMenu run.
        selectedTab = (PreferenceStore.getInt(this, "tabSelected"));
        initNavigation();
        
        setupSlidingMenu();
        
        setProgressVisible(true);
        // Hides the content while loading; this call also runs refreshDiskUsage, so the view
        // fields are set before showPerson may run below.
        setContentVisible(false);
        // cache must be set before loadPerson, which reads it.
        cache = (DiskCache.getInstance(getCacheDir()));

        Intent intent = getIntent();

        // A full Person in the intent is shown at once. loadPerson still runs afterwards and may
        // show the cached or fetched record over it.
        if (intent.hasExtra("currentPerson"))
        {
            Person person = (Person) intent.getSerializableExtra("currentPerson");
            personId = person.getPersonId();
            showPerson(person);
        }
        else if (intent.hasExtra("personId"))
        {
            personId = (String) intent.getSerializableExtra("personId");
            // These names serve only as a fallback when the cached person list turns out empty.
            if (intent.hasExtra("personFirst"))
            {
                firstName = intent.getStringExtra("personFirst");
            }
            if (intent.hasExtra("personLast"))
            {
                lastName = intent.getStringExtra("personLast");
            }
        }

        if (intent.hasExtra("offerId"))
        {
            offerId = (String) intent.getSerializableExtra("offerId");
        }

        onStepCancelled();
        loadPerson(personId);

        Button buttonEmail = (Button) findViewById(R.id.wishlist_button);
        // The label is passed as ResourceIds.WISHLIST directly, not through getString as the other
        // texts are.
        buttonEmail.setText(ResourceIds.WISHLIST);

        buttonEmail.setOnClickListener(new CastDetailsWishListClickListener(this));

    }

    /**
     * Every call repeats all the lookups and resets the label texts, so the fields always point at
     * the views of the current layout.
     */
    private void refreshDiskUsage()
    {
        nameView = (TextView) findViewById(R.id.cast_name);
        birthDayView = (TextView) findViewById(R.id.birth_day);
        birthPlaceView = (TextView) findViewById(R.id.birth_place);
        noBioView = (TextView) findViewById(R.id.cast_no_bio);
        noBioView.setText(getString(ResourceIds.NO_BIO_AVAILABLE));
        thumbView = (ImageView) findViewById(R.id.cast_actor_thumb);


        tvSection = (LinearLayout) findViewById(R.id.cast_actor_TV);
        movieSection = (LinearLayout) findViewById(R.id.cast_actor_movie);
        prodCreditsSection = (LinearLayout) findViewById(R.id.cast_actor_prodcred);

        topSection = (LinearLayout) findViewById(R.id.layout_top);
        bottomSection = (LinearLayout) findViewById(R.id.layout_down);
        scrollView = (ScrollView) findViewById(R.id.layout_scroll_cast);
        buttonSection = (LinearLayout) findViewById(R.id.layoutbutton);
        TextView noDataText = (TextView) findViewById(R.id.castdetails_no_data);
        frame = (FrameLayout) findViewById(R.id.layoutFrameCast);
        TextView view4 = (TextView) tvSection.findViewById(R.id.TV_text);
        view4.setText(getString(ResourceIds.TV));
        TextView view = (TextView) movieSection.findViewById(R.id.Movies_text);
        view.setText(getString(ResourceIds.MOVIES));
        TextView view2 = (TextView) prodCreditsSection.findViewById(R.id.Prod_text);
        view2.setText(getString(ResourceIds.PRODUCTION_CREDITS));
        noDataText.setText(getString(ResourceIds.NO_DATA_AVAILABLE));
    }

    private void setContentVisible(boolean visible)
    {

        // Refreshes the view fields first, so the visibility changes below never work on null
        // fields.
        refreshDiskUsage();

        if (visible)
        {

            scrollView.setVisibility(View.VISIBLE);
            topSection.setVisibility(View.VISIBLE);
            bottomSection.setVisibility(View.VISIBLE);
            buttonSection.setVisibility(View.VISIBLE);
            // The unconditional VISIBLE just above is overridden here: the button row is hidden
            // whenever the application reports it is initialized.
            if (getTivoApplication().isInitialized())
                buttonSection.setVisibility(View.GONE);
            else
                buttonSection.setVisibility(View.VISIBLE);

        }
        else
        {

            // Hiding touches only the top and bottom sections; the scroll view and the button row
            // keep their current visibility.
            topSection.setVisibility(View.GONE);
            bottomSection.setVisibility(View.GONE);

        }
    }

    /**
     * Resets the photo to the default placeholder and shows the birth views, so each person starts
     * from the same state before showPerson fills or hides them.
     */
    private void resetNavIcons()
    {
        refreshDiskUsage();

        birthDayView.setVisibility(View.VISIBLE);
        birthPlaceView.setVisibility(View.VISIBLE);
        frame.setVisibility(View.VISIBLE);
        thumbView.setImageResource(R.drawable.default_person_78x104);
        thumbView.setVisibility(View.VISIBLE);

    }

    /**
     * On a cache miss the request is sent with a handler bound to this person id, and the progress
     * bar stays up. On a hit the entry is used only if it is a PersonList. Any other cached type
     * leaves the screen in its loading state.
     */
    private void loadPerson(String personId)
    {
        if (!cache.containsKey(personId))
        {
            CastDetailsHandler castDetailsHandler = new CastDetailsHandler(this, personId);
            BrowseRequests.sendCollectionRequest(personId, castDetailsHandler, this, bodyId);
        }
        else
        {

            JsonModel cpe = cache.getEntry(personId);
            if ((cpe instanceof PersonList))
            {
                PersonList personList = (PersonList) cpe;
                Person person;
                if (!personList.getPersons().isEmpty())
                {
                    // Only the first person of the list is shown.
                    person = (Person) personList.getPersons().get(0);
                }
                else
                {
                    // An empty list gives a placeholder Person carrying the names taken from the
                    // intent.
                    person = new Person();
                    person.setFirst(firstName);
                    person.setLast(lastName);
                }
                showPerson(person);
                setProgressVisible(false);
                setContentVisible(true);
            }
        }
    }

    public void showPerson(Person person)
    {
        resetNavIcons();
        String birthdate = getString(ResourceIds.BIRTHDATE);
        String birthPlace = getString(ResourceIds.BIRTHPLACE);

        // fillName runs after resetNavIcons, so nameView is set and the name fields get updated.
        fillName(person);

        boolean hasBirth = false;
        if ((birthDayView != null) && (person.hasBirthDate()))
        {
            hasBirth = true;
        }
        // The birth views get their visibility here, overriding the VISIBLE set by resetNavIcons
        // when the data is missing.
        birthDayView.setVisibility(hasBirth ? View.VISIBLE : View.GONE);

        if (hasBirth)
        {
            String formatMonthDayYear = DateTimeUtils.formatMonthDayYear(person.getBirthDate());
            birthDayView.setText(birthdate + " " + formatMonthDayYear);

            String[] arrayOfString = new String[2];
            // The text is split at a fixed index, not at the space, so the coloured label part is
            // always the first 10 characters whatever the localized label's length is. The
            // combined text must be at least 10 characters or substring throws.
            arrayOfString[0] = (birthDayView.getText().toString().substring(0, 10));
            arrayOfString[1] = (birthDayView.getText().toString().substring(10));

            showSplitText(arrayOfString, birthDayView);

        }

        boolean hasPlace = false;
        if ((birthPlaceView != null) && (person.hasBirthPlace()))
        {
            hasPlace = true;
        }
        birthPlaceView.setVisibility(hasPlace ? View.VISIBLE : View.GONE);

        if ((birthPlaceView != null) && (person.hasBirthPlace()))
        {
            String birthplaceStr = person.getBirthPlace();
            birthPlaceView.setText(birthPlace + " " + birthplaceStr);

            String[] arrayOfString = new String[2];
            // Same fixed-index split as the birth date, at 12 characters, with the same minimum
            // length.
            arrayOfString[0] = (birthPlaceView.getText().toString().substring(0, 12));
            arrayOfString[1] = (birthPlaceView.getText().toString().substring(12));

            showSplitText(arrayOfString, birthPlaceView);
        }

        // The no-bio text appears only when both the date and the place are missing.
        if ((!person.hasBirthDate()) && (!person.hasBirthPlace()))
        {
            birthDayView.setVisibility(View.GONE);
            birthPlaceView.setVisibility(View.GONE);
            noBioView.setVisibility(View.VISIBLE);
        }

        // Builds the thumbnail URLs for the screen density; getSubtitle() is applied as a prefix
        // to each of them.
        ArrayList<String> thumbnailUrls = new ThumbnailFetchWorkItem(getCacheDir(), 1, person.getPersonId()).getUrls(getResources().getDisplayMetrics().density);

        photoUrls = UiUtils.prefixAll(getSubtitle(), thumbnailUrls);

        // Loads the photo into thumbView, replacing the placeholder set in resetNavIcons.
        new PosterLoader(getApplicationContext(), photoUrls, "person", thumbView).load();
    }

    /**
     * Joins the present parts with single spaces; without a first name the result starts with a
     * space, e.g. only a last name "Doe" gives " Doe". The local firstName shadows the field. The
     * fields are overwritten only when nameView exists, and missing parts become empty strings.
     */
    private void fillName(Person person)
    {
        String secondName = "";
        String firstName = "";
        String thirdName = "";
        personName = "";

        if (person.hasFirst())
        {
            firstName = person.getFirst();
            personName = (personName + firstName);
        }
        if (person.hasMiddle())
        {
            secondName = person.getMiddle();
            personName = (personName + " " + secondName);
        }
        if (person.hasLast())
        {
            thirdName = person.getLast();
            personName = (personName + " " + thirdName);
        }
        if (nameView != null)
        {
            String str = UiUtils.decodeHtmlText(personName);
            nameView.setText(str);
            this.firstName = firstName;
            this.middleName = secondName;
            this.lastName = thirdName;
        }
    }

    // Shows the label part and the value part of a text in different colours.
    public void showSplitText(String[] paramArrayOfString, TextView paramTextView)
    {
        // Each part is HTML-decoded before it goes into a font tag, then the whole string is
        // parsed by Html.fromHtml. A null part is left out.
        StringBuffer buffer = new StringBuffer();
        if ((buffer != null) && (paramArrayOfString[0] != null))
            buffer.append(String.format("<font color= '#83BFE5'><font size='10'> %s </font></font>", new Object[] { UiUtils.decodeHtmlText(paramArrayOfString[0]) }));
        if ((buffer != null) && (paramArrayOfString[1] != null))
            buffer.append(String.format("<font color= '#ffffff'><font size='10'> %s </font></font>", new Object[] { UiUtils.decodeHtmlText(paramArrayOfString[1]) }));
        paramTextView.setText(Html.fromHtml(buffer.toString()));
        // 0 is the value of View.VISIBLE.
        paramTextView.setVisibility(0);
    }

    /**
     * Attaches the three credit-section click listeners; refreshDiskUsage runs first so the
     * section fields are set.
     */
    public void onStepCancelled()
    {
        refreshDiskUsage();

        tvSection.setOnClickListener(new ActingCreditClickListener(this));

        movieSection.setOnClickListener(new MoviesCreditClickListener(this));

        prodCreditsSection.setOnClickListener(new ProductionCreditClickListener(this));
    }

    @Override
    protected String getTitleText()
    {
        return getString(ResourceIds.INFO);
    }
       
}
