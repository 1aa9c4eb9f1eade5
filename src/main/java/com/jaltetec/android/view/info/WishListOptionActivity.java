/*
 * Shows the wishlist recording options screen for a person, or for a collection and optional
 * episode title, and passes the chosen settings on to NotificationActivity. initContent reads the
 * intent extras and binds the views. It then sets the label texts, applies default indexes and
 * listeners, and builds a WishListSource whose keywords are all REQUIRED. Each listener gets this
 * activity. The static getters and setters below let other classes read and write its private
 * views and option fields. setOptionValue records a chosen index with its display text, and
 * resetNavIcons sends the collected values on and finishes the screen.
 */
package com.jaltetec.android.view.info;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;
import com.jaltetec.android.view.NotificationActivity;

import unnamed.DeviceCapabilities;
import unnamed.PreferenceStore;
import unnamed.KeepAtMostClickListener;
import unnamed.WishListKeepUntilClickListener;
import unnamed.Requirement;
import unnamed.AppGlobals;
import unnamed.StartRecordingClickListener;
import unnamed.ResourceIds;
import unnamed.WishListCloseClickListener;
import unnamed.WishListHdOptionClickListener;
import unnamed.WishListQualityClickListener;
import unnamed.WishListRecordClickListener;
import unnamed.WishListSaveClickListener;
import unnamed.WishListSource;
import unnamed.WishListStopRecordingClickListener;
import unnamed.WishListToggleListener;
import unnamed.UiUtils;
import unnamed.OptionDialog;

public class WishListOptionActivity extends AbstractActivity
{
    
    /**
     * The option values below are written only through the static setters, stay null until set,
     * and go out unchanged as intent extras in resetNavIcons.
     */
    private String quality;
    private String paramRecord;
    private String keepAtMost;
    private String keepUntil;
    private LinearLayout gethdLayout, qualityLayout, recordLayout, keepLayout, keepAtMostLayout, startLayout, stopLayout;
    private TextView qualityFieldText, recordFieldText, keepFieldText, keepMostFieldText, startFieldText, stopFieldText, gethdFieldText;
    private TableLayout autoRecordContent;
    private boolean autoRecord = false;
    private RadioGroup radioGroup;
    private RadioButton radioOn, radioOff;
    private TextView creditName;
    private Button okButton;
    private Button cancelButton;
    private String personName;
    private String collectionTitle;
    private String episodeTitle;
    
    /**
     * Holds the required keywords built in initContent; it is passed as the "wishlistsource"
     * extra.
     */
    private WishListSource wishListSource;
    /**
     * Each index is written by setOptionValue. quality, keepAtMost and getHd indexes get defaults
     * in refreshDiskUsage, and the others start at 0.
     */
    private int qualityIndex;
    private int recordIndex;
    private int keepAtMostIndex;
    private int keepUntilIndex;
    private int startIndex;
    private int stopIndex;

    
    /**
     * Its getMaxRemoteCount, getSdCount and getHdCount results are passed to getString in
     * isRingerNormal, so they are used as string resource ids.
     */
    private DeviceCapabilities strings;
    private String startRec;
    private String endRec;
    
    
    {
        // An instance initializer runs before any lifecycle callback, so this field is set before
        // initContent reads from it.
        strings = AppGlobals.getNetworkManager();
    }
    
    @Override
    public String getScreenName()
    {
        return "wishList";
    }
    
    @Override
    protected int getLayoutId()
    {
        return R.layout.wishlist_option;
    }
    
    @Override
    protected void initContent()
    {
        // Restores the tab index saved under "tabSelected" before the navigation is set up.
        selectedTab = PreferenceStore.getInt(this, "tabSelected");
        initNavigation();

        setupSlidingMenu();
        
        final Intent intent = getIntent();

        // Casting the serializable extras to String throws ClassCastException if a caller stored
        // another type; a missing extra yields null.
        personName = (String) intent.getSerializableExtra("person name");
        collectionTitle = (String) intent.getSerializableExtra("collectionTitle");
        episodeTitle = (String) intent.getSerializableExtra("episodeTitle");
        // The order matters: views must be bound before isRingerNormal and refreshDiskUsage touch
        // buttons and field texts, or those calls would hit null fields.
        onStepCancelled();
        isRingerNormal();
        refreshDiskUsage();
        wishListSource = new WishListSource();
        
        // A person name wins over titles. If both person name and collection title are null, the
        // source stays empty and the credit label keeps its layout text.
        if (personName != null)
        {
            creditName.setText(UiUtils.decodeHtmlText(personName));
            wishListSource.addKeyword(personName);
            wishListSource.addKeywordOp(Requirement.REQUIRED);
        }
        else if (collectionTitle != null)
        {
            // With collection "A" and episode "B", both become REQUIRED title keywords and the
            // label shows "B". With no episode, only "A" is added and shown.
            wishListSource.addTitleKeyword(collectionTitle);
            wishListSource.addTitleKeywordOp(Requirement.REQUIRED);
            if (episodeTitle != null)
            {
                wishListSource.addTitleKeyword(episodeTitle);
                wishListSource.addTitleKeywordOp(Requirement.REQUIRED);
                creditName.setText(UiUtils.decodeHtmlText(episodeTitle));
            }
            else
                creditName.setText(UiUtils.decodeHtmlText(collectionTitle));
        }
        
        // autoRecord starts false, so a fresh screen checks Off. The group listener is already
        // registered, so this check is also delivered to it.
        if (!autoRecord)
            radioOff.setChecked(true);
        else
            radioOn.setChecked(true);
        
        // HD and quality options are only offered when supported
        if (!AppGlobals.getNetworkManager().supportsHd())
        {
            gethdLayout.setVisibility(View.GONE);
            qualityLayout.setVisibility(View.GONE);
        }
    }
    
    /**
     * Looks up every view field by id. Calling it again just re-fetches the same views, which is
     * why the other methods can call it as a guard.
     */
    private void onStepCancelled()
    {
        creditName = (TextView) findViewById(R.id.wishlist_option_credit_name);
        autoRecordContent = (TableLayout) findViewById(R.id.auto_record_content);
        
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        
        radioOn = (RadioButton) findViewById(R.id.radioOn);
        radioOff = (RadioButton) findViewById(R.id.radioOff);
        
        okButton = (Button) findViewById(R.id.wishlist_option_ok);
        cancelButton = (Button) findViewById(R.id.wishlist_option_cancel);
        
        gethdLayout = (LinearLayout) findViewById(R.id.wishlist_option_gethd);
        qualityLayout = (LinearLayout) findViewById(R.id.wishlist_option_quality);
        recordLayout = (LinearLayout) findViewById(R.id.wishlist_option_record);
        keepLayout = (LinearLayout) findViewById(R.id.wishlist_option_keep);
        keepAtMostLayout = (LinearLayout) findViewById(R.id.wishlist_option_keepatmost);
        startLayout = (LinearLayout) findViewById(R.id.wishlist_option_start);
        stopLayout = (LinearLayout) findViewById(R.id.wishlist_option_stop);
        
        gethdFieldText = (TextView) findViewById(R.id.wishlist_option_gethd_field_text);
        qualityFieldText = (TextView) findViewById(R.id.wishlist_option_wish_quality_field_text);
        recordFieldText = (TextView) findViewById(R.id.wishlist_option_record_field_text);
        keepFieldText = (TextView) findViewById(R.id.wishlist_option_keep_txt_field);
        keepMostFieldText = (TextView) findViewById(R.id.wishlist_option_keepmost_field_text);
        startFieldText = (TextView) findViewById(R.id.wishlist_option_start_field_text);
        stopFieldText = (TextView) findViewById(R.id.wishlist_option_stop_field_text);
    }
    
    
    /**
     * Sets the default quality index to 3, keep-at-most to 4 and HD to 1, then attaches one
     * listener per row and button, each holding this activity.
     */
    private void refreshDiskUsage()
    {
        // Repeats the view lookup so the listener calls below never run on unbound fields.
        onStepCancelled();
        
        qualityIndex  = 3;
        keepAtMostIndex = 4;
        getHdIndex = 1;
        
        radioGroup.setOnCheckedChangeListener(new WishListToggleListener(this));
        okButton.setOnClickListener(new WishListSaveClickListener(this));
        cancelButton.setOnClickListener(new WishListCloseClickListener(this));
        gethdLayout.setOnClickListener(new WishListHdOptionClickListener(this));
        qualityLayout.setOnClickListener(new WishListQualityClickListener(this));
        recordLayout.setOnClickListener(new WishListRecordClickListener(this));
        keepLayout.setOnClickListener(new WishListKeepUntilClickListener(this));
        keepAtMostLayout.setOnClickListener(new KeepAtMostClickListener(this));
        startLayout.setOnClickListener(new StartRecordingClickListener(this));
        stopLayout.setOnClickListener(new WishListStopRecordingClickListener(this));

    }
    
    /**
     * Packs the current choices into an intent for NotificationActivity and then finishes this
     * screen. Option strings that were never set travel as null extras.
     */
    private void resetNavIcons()
    {
        final Intent myIntent = new Intent(this, NotificationActivity.class);
        myIntent.putExtra("wishlist", "wishlist");
        myIntent.putExtra("autoRecord", autoRecord);
        // The keyword is the credit label's current text, a CharSequence: the decoded person,
        // episode or collection name chosen in initContent.
        myIntent.putExtra("keyword", creditName.getText());
        myIntent.putExtra("wishlistsource", wishListSource);
        myIntent.putExtra("className", "class com.jaltetec.android.view.info.CastDetailsActivity");
        myIntent.putExtra("getHd", getHd);
        myIntent.putExtra("quality", quality);
        myIntent.putExtra("paramRecord", paramRecord);
        myIntent.putExtra("keepAtMost", keepAtMost);
        myIntent.putExtra("keepUntil", keepUntil);
        myIntent.putExtra("startRec", startRec);
        myIntent.putExtra("endRec", endRec);
        // currentObjectType is always copied, even as null. The three extras below are copied only
        // when the incoming intent has them, so absent keys stay absent.
        myIntent.putExtra("currentObjectType", getIntent().getStringExtra("currentObjectType"));
        
        Intent intent = getIntent();
        if(intent.hasExtra("imageUrl"))
        {
            myIntent.putExtra("imageUrl", intent.getSerializableExtra("imageUrl"));
        }
        
        if(intent.hasExtra("imageBitmap"))
        {
            myIntent.putExtra("imageBitmap", intent.getByteArrayExtra("imageBitmap"));
        }
        if(intent.hasExtra("categoryLabel"))
        {
            myIntent.putExtra("categoryLabel", intent.getStringExtra("categoryLabel"));
        }
        
        // The activity finishes right after launching, so it leaves the back stack.
        startActivityForResult(myIntent, 10);
        finish();
    }
       
   
    /**
     * Set only through setRecordingOptions and returned by getRecordingOptions; nothing in this
     * class shows or dismisses it.
     */
    private OptionDialog recordingOptions;
    private String getHd;
    private int getHdIndex;
    
    /**
     * Maps a row index to its field: 0 HD, 1 quality, 2 record, 3 keep until, 4 keep at most, 5
     * start, 6 stop. It stores value as that row's index and shows text. Any other index changes
     * nothing. For example, (1, "x", 2) sets qualityIndex to 2 and the quality field text to "x".
     */
    public void setOptionValue(int index, String text, int value)
    {
        // Rebinds views first so the field texts written below are never null.
        onStepCancelled();
        switch (index)
        {
        case 0:
            getHdIndex = value;
            gethdFieldText.setText(text);
            break;
        case 1:
            qualityIndex = value;
            qualityFieldText.setText(text);
            break;
        case 2:
        	recordIndex = value;
            recordFieldText.setText(text);
            break;
        case 3:
            keepUntilIndex = value;
            keepFieldText.setText(text);
            break;
        case 4:
            keepAtMostIndex = value;
            keepMostFieldText.setText(text);
            break;
        case 5:
            startIndex = value;
            startFieldText.setText(text);
            break;
        case 6:
            stopIndex = value;
            stopFieldText.setText(text);
            break;
        }
    }
    
 
    @Override
    public boolean onSearchRequested()
    {
        // Returning false stops the search UI from opening on this screen.
        return false;
    }
    
    // Returns the array length when the target is not found.
    private int indexOf(String[] array, String target)
    {
        // result always equals i, so a match at position 1 of {"a","b"} returns 1, and a miss
        // returns 2. A null target never matches, and a null element throws NullPointerException.
        int result = 0;
        for (int i = 0; i < array.length; i++)
        {
            if (array[i].equals(target))
                return result;
            result++;
        }
        
        return result;
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Swallows the hardware search key, matching onSearchRequested, so search cannot start
        // from here.
        if (event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)
            return false;
            
        return super.onKeyDown(keyCode, event);
    }
   
    /**
     * Fills in every label and default field text from string resources. It relies on the views
     * bound beforehand, since it writes to the buttons, radios and field texts.
     */
    private void isRingerNormal()
    {
        ((TextView) findViewById(R.id.wishlist_option_credit_text)).setText(this.getString(ResourceIds.ACTOR));
        ((TextView) findViewById(R.id.wishlist_option_title_text)).setText(this.getString(ResourceIds.WISHLIST_RECORDING_OPTIONS));
        ((TextView) findViewById(R.id.wishlist_option_auto_record_text)).setText(this.getString(ResourceIds.AUTO_RECORD));
        ((TextView) findViewById(R.id.wishlist_option_gethd_text)).setText(this.getString(ResourceIds.GET_ONLY_IN_HD));
        ((TextView) findViewById(R.id.wishlist_option_quality_text)).setText(this.getString(ResourceIds.RECORD_QUALITY));
        ((TextView) findViewById(R.id.wishlist_option_record_text)).setText(this.getString(ResourceIds.RECORD));
        ((TextView) findViewById(R.id.wishlist_option_keepatmost_text)).setText(this.getString(ResourceIds.KEEP_AT_MOST));
        ((TextView) findViewById(R.id.wishlist_option_keep_text)).setText(this.getString(ResourceIds.KEEP_UNTIL));
        ((TextView) findViewById(R.id.wishlist_option_start_text)).setText(this.getString(ResourceIds.START_RECORDING));
        ((TextView) findViewById(R.id.wishlist_option_stop_text)).setText(this.getString(ResourceIds.STOP_RECORDING_TWO));

        cancelButton.setText(this.getString(ResourceIds.DO_NOT_SAVE_WL));
        okButton.setText(this.getString(ResourceIds.SAVE_WISHLIST_WITH_OPTIONS));
        
        radioOn.setText(this.getString(ResourceIds.ON));
        radioOff.setText(this.getString(ResourceIds.OFF));
        
        gethdFieldText.setText(this.getString(ResourceIds.NO));
        qualityFieldText.setText(this.getString(ResourceIds.BEST_QUALITY));
        recordFieldText.setText(this.getString(ResourceIds.NEW_RERUN));
        keepFieldText.setText(this.getString(ResourceIds.SPACE_NEEDED));
        // The device capability values are given straight to getString, so each must be a valid
        // string resource id or getString throws.
        keepMostFieldText.setText(this.getString(strings.getMaxRemoteCount()));
        startFieldText.setText(this.getString(strings.getSdCount()));
        stopFieldText.setText(this.getString(strings.getHdCount()));
    }

    @Override
    protected String getTitleText()
    {
        return getString(ResourceIds.INFO);
    }


	/**
	 * This and the other static accessors expose private views and fields to other classes that
	 * hold this activity.
	 */
	public static TextView getStartFieldText(WishListOptionActivity wishListOptionActivity)
    {
	    return wishListOptionActivity.startFieldText;
    }
	
	public static TextView getStopFieldText(WishListOptionActivity wishListOptionActivity)
    {
	    return wishListOptionActivity.stopFieldText;
    }
	
	/**
	 * Runs resetNavIcons from outside the class, which launches NotificationActivity and finishes
	 * this activity.
	 */
	public static void launchNotificationFor(WishListOptionActivity wishListOptionActivity)
    {
	    wishListOptionActivity.resetNavIcons();
    }

	public static int getGetHdIndex(WishListOptionActivity wishListOptionActivity)
    {
	    return wishListOptionActivity.getHdIndex;
    }

	public static OptionDialog getRecordingOptions(WishListOptionActivity wishListOptionActivity)
    {
	    return wishListOptionActivity.recordingOptions;
    }

	public static int getQualityIndex(WishListOptionActivity wishListOptionActivity)
    {
	    return wishListOptionActivity.qualityIndex;
    }

	public static int getRecordIndex(WishListOptionActivity wishListOptionActivity)
    {
	    return wishListOptionActivity.recordIndex;
    }

	public static int getKeepIndex(WishListOptionActivity wishListOptionActivity)
    {
	    return wishListOptionActivity.keepUntilIndex;
    }

	public static TextView getKeepFieldText(WishListOptionActivity wishListOptionActivity)
    {
		return wishListOptionActivity.keepFieldText;
    }

	
	public static TextView getKeepMostFieldText(WishListOptionActivity wishListOptionActivity)
    {
	    return wishListOptionActivity.keepMostFieldText;
    }

	/**
	 * Each static setter assigns the field and returns the same value, so a caller can assign and
	 * use it in one expression.
	 */
	public static String setEndRec(WishListOptionActivity wishListOptionActivity, String endRec)
    {
		wishListOptionActivity.endRec = endRec;
	    return endRec;
    }
	


	public static String setStartRec(WishListOptionActivity wishListOptionActivity, String startRec)
    {
		wishListOptionActivity.startRec = startRec;
	    return startRec;
    }


	public static TextView getRecordFieldText(WishListOptionActivity wishListOptionActivity)
    {
	    return wishListOptionActivity.recordFieldText;
    }


	public static String setKeepUntil(WishListOptionActivity wishListOptionActivity, String keepUntil)
    {
		wishListOptionActivity.keepUntil = keepUntil;
	    return keepUntil;
    }


	public static TextView getQualityFieldText(WishListOptionActivity wishListOptionActivity)
    {
	    return wishListOptionActivity.qualityFieldText;
    }


	public static String setKeepAtMost(WishListOptionActivity wishListOptionActivity, String keepAtMost)
    {
		wishListOptionActivity.keepAtMost = keepAtMost;
	    return keepAtMost;
    }


	public static TextView getGethdFieldText(WishListOptionActivity wishListOptionActivity)
    {
	    return wishListOptionActivity.gethdFieldText;
    }


	public static String setParamRecord(WishListOptionActivity wishListOptionActivity, String paramRecord)
    {
		wishListOptionActivity.paramRecord = paramRecord;
	    return paramRecord;
    }


	public static TableLayout getAutoRecordContent(WishListOptionActivity wishListOptionActivity)
    {
	    return wishListOptionActivity.autoRecordContent;
    }
	


	public static String setQuality(WishListOptionActivity wishListOptionActivity, String quality)
    {
		wishListOptionActivity.quality = quality;
	    return quality;
    }


	public static RadioButton getRadioOn(WishListOptionActivity wishListOptionActivity)
    {
	    return wishListOptionActivity.radioOn;
    }


	/**
	 * Changes only the field; the radio buttons are not updated to match.
	 */
	public static boolean setAutoRecord(WishListOptionActivity wishListOptionActivity, boolean autoRecord)
    {
		wishListOptionActivity.autoRecord = autoRecord;
	    return autoRecord;
    }


	public static OptionDialog setRecordingOptions(WishListOptionActivity wishListOptionActivity, OptionDialog optionDialog)
    {
		wishListOptionActivity.recordingOptions = optionDialog;
	    return optionDialog;
    }


	public static String setGetHd(WishListOptionActivity wishListOptionActivity, String getHd)
    {
		wishListOptionActivity.getHd = getHd;
	    return getHd;
    }


	public static RadioGroup getRadioGroup(WishListOptionActivity wishListOptionActivity)
    {
	    return wishListOptionActivity.radioGroup;
    }


	/**
	 * Delegates to the private indexOf, so a missing value gives the array length and not -1.
	 */
	public static int indexOf(WishListOptionActivity wishListOptionActivity, String[] strings,
            String value)
    {
	    return wishListOptionActivity.indexOf(strings, value);
    }
}
