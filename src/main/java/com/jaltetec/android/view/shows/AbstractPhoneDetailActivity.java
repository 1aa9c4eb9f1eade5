/*
 * Base activity for phone detail screens that binds shared views, runs an image loader alongside
 * the activity lifecycle, and draws poster art, partner logos, season and episode text, credits, a
 * subtitle and a "get from" popup with up to three partner buttons. Subclasses supply the media
 * item, the log tag and the refresh logic, and the display methods read everything through
 * getMediaItem(). bindCommonViews must run before the show methods that write into the views it
 * binds, and seasonEpisodeText must be assigned by the subclass before showSeasonEpisode.
 * createImageLoader must run before loadArtwork can fetch anything, and onCreate must run before
 * setupGestures so the animations exist.
 */
package com.jaltetec.android.view.shows;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.PhoneDetailHandler;
import unnamed.DetailLinkSpan;
import unnamed.DetailTextSpan;
import unnamed.GetFromLaunchListener;
import unnamed.GestureTouchListener;
import unnamed.DetailArtworkHandler;
import unnamed.MrpcService;
import unnamed.RequestBuilder;
import unnamed.ImageLoader;
import unnamed.ArtworkItem;
import unnamed.AppGlobals;
import unnamed.AppLogger;
import unnamed.UiUtils;
import unnamed.ProgramSnapshot;
import unnamed.ProgramUtils;
import unnamed.MediaItem;
import unnamed.ColorRes;
import unnamed.DrawableIds;
import unnamed.ResourceIds;
import unnamed.GestureNavigator;
import unnamed.Content;
import unnamed.Collection2;
import unnamed.Offer;
import unnamed.PartnerInfo;
import unnamed.StartOverCatchUpVodOfferSearch;
import unnamed.ServiceHost;
import unnamed.SearchPopupDialog;

public abstract class AbstractPhoneDetailActivity extends AbstractActivity
{
    protected ImageView artImage;
    protected ArtworkItem artwork;
    protected Animation slideUpAnimation;
    protected Animation slideDownAnimation;
    /**
     * Configured by setupGestures, which attaches it to the art image.
     */
    protected GestureNavigator gestureNavigator = new GestureNavigator();
    protected boolean pendingRefresh = false;
    protected TextView seasonEpisodeText;
    protected ImageView partnerLogo1;
    protected ImageView partnerLogo2;
    protected ImageView partnerLogo3;
    protected TextView creditsText;
    protected TextView subtitleText;
    /**
     * When null, showPartnerIcons lists partners for every snapshot; otherwise it narrows the list
     * to this offer.
     */
    protected Offer offer = null;
    protected Bitmap artBitmap;
    protected Collection2 collection;
    protected Content content;
    /**
     * Created on the first showGetFromPopup call and reused by later calls.
     */
    public SearchPopupDialog getFromPopup;
    /**
     * Stays null until createImageLoader runs, so each lifecycle method checks it before use.
     */
    private ImageLoader imageEngine;
    
    
    /**
     * Defaults to 1.0 until the first onResume, and is used to pick partner logo and artwork URL
     * sizes.
     */
    private float density = 1.0f;

    // Lets the bitmap handler set the art bitmap from outside this class
    public static void applyArtBitmap(AbstractPhoneDetailActivity activity, Bitmap bitmap)
    {
        activity.setArtBitmap(bitmap);
    }

    public abstract void refreshContent();

    public abstract MediaItem getMediaItem();

    public abstract boolean isSupported();

    public abstract void onSelectionChanged(String selection);

    /**
     * The offers found by fetchOfferDetails, stored before onOffersReceived runs.
     */
    protected List<Offer> offers;

    /**
     * Stores the caller's list reference as given.
     */
    public void setOffers(List<Offer> offers)
    {
      this.offers = offers;
    }

    /**
     * Called when fetchOfferDetails has stored its offers; screens that show offers override it.
     */
    public void onOffersReceived()
    {
    }

    /**
     * Binds the shared detail views that the methods below draw into.
     */
    protected void bindCommonViews()
    {
      // The three partner logo views are the fixed slots that showPartnerIcons fills in this
      // order.
      artImage = (ImageView) findViewById(R.id.info_posterart);
      creditsText = (TextView) findViewById(R.id.info_credits);
      partnerLogo1 = (ImageView) findViewById(R.id.info_netflix_icon);
      partnerLogo2 = (ImageView) findViewById(R.id.info_amazon_icon);
      partnerLogo3 = (ImageView) findViewById(R.id.info_bb_icon);
    }

    /**
     * Placeholder art shown in a partner logo slot until the partner's own logo has loaded.
     */
    protected int getServiceIconRes(String partnerId)
    {
      // Ignores partnerId, so every slot gets the same placeholder unless a subclass overrides
      // this.
      return DrawableIds.partner_logo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
      super.onCreate(savedInstanceState);

      // Loaded here because setupGestures passes them to the navigator and would otherwise pass
      // nulls.
      slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.overshoot_positive_y);
      slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.overshoot_negative_y);
    }

    
    @Override
    public void onResume()
    {
      super.onResume();

      // Restarts fetching when the screen returns to the foreground; the loader is absent if
      // createImageLoader never ran.
      if ((imageEngine != null) && (imageEngine.getFetcher() != null))
        imageEngine.getFetcher().onStart();

      // Read again on each resume so a configuration change is picked up before the next logo or
      // URL lookup.
      density = getResources().getDisplayMetrics().density;

    }

    
    @Override
    public void onPause()
    {
      // Stops fetching before the activity pauses; onResume starts it again.
      if ((imageEngine != null) && (imageEngine.getFetcher() != null))
        imageEngine.getFetcher().onFinish();      
      super.onPause();
    }
    
    @Override
    public void onDestroy()
    {
        // Pending fetches are cancelled before super.onDestroy, and the loader itself is released
        // only afterwards.
        if ((imageEngine != null) && (imageEngine.getFetcher() != null))
            imageEngine.getFetcher().cancel();
        
        super.onDestroy();
        if (imageEngine != null)
            imageEngine.release();
    }

    protected void createImageLoader()
    {
      DetailArtworkHandler mediaImageHandler = new DetailArtworkHandler(this);
      // The loader comes from the application, cast to ServiceHost, and uses bodyId, a TV default
      // drawable and a movie default drawable, plus a handler built around this activity.
      imageEngine = ((ServiceHost)getApplication()).startRequest(bodyId, DrawableIds.default_tv_200x150_70, DrawableIds.default_movie_87x130_70, mediaImageHandler);
    }

    private ArtworkItem createArtwork()
    {
      // Returns null when the subclass has no media item, so callers must handle a null artwork.
      return (getMediaItem() != null ?
        getMediaItem().openFile(getCacheDir()) :
        null);
    }

    protected void loadArtwork()
    {
      // The art view becomes visible even when nothing is fetched, because the fetch needs both
      // artwork and a loader.
      artImage.setVisibility(View.VISIBLE);
      if ((artwork != null) && (imageEngine != null))
        imageEngine.fetch(artwork);
    }

    protected android.graphics.Bitmap getArtBitmap()
    {
        // Created lazily on first use; if creation returns null, the next call tries again.
        if (artwork == null)
            artwork = createArtwork();
      
      return (artwork == null ? null : artwork.getBitmap());
    }
        
    // add shared detail page displays//////////////////////////
    protected void fetchOfferDetails(Offer arg_offer)
    {
      // Needs a non-null offer with a non-null channel, and builds the request from the station
      // id, content id and start time.
      StartOverCatchUpVodOfferSearch searchOfferRequest = RequestBuilder.assetRequest(bodyId, arg_offer.getChannel().getStationId(), 
          arg_offer.getContentId(), arg_offer.getStartTime());
      // Results go to a PhoneDetailHandler that wraps this activity.
      MrpcService serv = new MrpcService(new PhoneDetailHandler(this),  this);
      serv.sendRequest(searchOfferRequest, bodyId);
    }
    
    // these setX() methods must be called from the uiThread
    private final void setArtBitmap(final Bitmap bitmap)
    {
        AppLogger.logWarning(getLogTag(), "DecoderBitmaphandler setPostArtBitMap.");
        // Kept in a field as well as the view so the bitmap outlives this call.
        artBitmap = bitmap; 
        artImage.setImageBitmap(artBitmap);
        artImage.setVisibility(View.VISIBLE);
        
    }
    
    
    protected void showPartnerIcons()
    {
        // With no media item, the logo slots are left exactly as they were.
        if (getMediaItem() != null)
        {
          AppLogger.logWarning("AbstractPhoneDetailActivity", "displaying partner icons offer=" + offer);
          List<ProgramSnapshot> snapshots = getMediaItem().getSnapshots();
          List<PartnerInfo> partners;
          ImageView[] views = {partnerLogo1, partnerLogo2, partnerLogo3};
          // All three slots are hidden first, so slots filled by an earlier call do not linger
          // when fewer partners come back.
          partnerLogo1.setVisibility(View.GONE);
          partnerLogo2.setVisibility(View.GONE);
          partnerLogo3.setVisibility(View.GONE);
          
          if (offer != null)
          {
            partners = ProgramUtils.collectPartnersFor(snapshots, bodyId, offer);
          }
          else
          {
            partners = ProgramUtils.collectPartners(snapshots, bodyId);
          }
          
          // Stops at whichever is smaller, three slots or the partner count; for example, five
          // partners fill all three slots and drop the rest, while one partner fills only
          // partnerLogo1.
          for (int i = 0; (i < views.length) && (i < partners.size()); i++)
          {
            PartnerInfo partner = partners.get(i);
            int drawableId = getServiceIconRes(partner.getPartnerId());
            ProgramUtils.loadPartnerLogo(getApplicationContext(), density, partner, views[i], drawableId);
          }
        }
    }

    protected void showSeasonEpisode(){
      if (getMediaItem() != null){
          // formatKey receives the season and episode format string, a fallback for missing data,
          // and a grey HTML wrapper; a null result leaves the view unchanged.
          String str = getMediaItem().formatKey(getString(ResourceIds.SEASON_NUMBER_EPISODE), getString(ResourceIds.NO_INFORMATION_AVAILABLE), "<font color= '#939393'><font size='10'> %s </font></font>");
          if (str!=null)
          {
              seasonEpisodeText.setText(Html.fromHtml(str));
              seasonEpisodeText.setVisibility(View.VISIBLE);
          }
      }
      
    }
    
    protected void showCredits()
    {
      // Cleared first so old credits do not remain, though visibility only changes when a media
      // item exists.
      creditsText.setText("");
      if (getMediaItem() != null)
      {
        String status = getMediaItem().getStatus();
        if (status != null)
        {
          creditsText.setVisibility (View.VISIBLE);
          // The first comma-separated name gets a link span and each later name gets a text span,
          // all in light blue, with offsets taken from a running sum of the name lengths.
          String[] names = status.split(",");
          SpannableString span = new SpannableString(status);

          int nameColor = getResources().getColor(ColorRes.light_blue);
          int start = 0;
          int additional = 2;
          for(int i = 0; i < names.length; ++i)
          {
            String name = names[i];
            if (i == 0)
            {
                
              span.setSpan(new DetailLinkSpan(this, name, nameColor), start, start+name.length(), 0);
            }
            else
            {
              span.setSpan(new DetailTextSpan(this, name, nameColor), start+additional,start+name.length()+i, 0);
                
            }
            start+=name.length();
            if(i>1) additional++;
          }

          creditsText.setText(span, TextView.BufferType.NORMAL);
          creditsText.setMovementMethod(LinkMovementMethod.getInstance());

        }
        else
        {
          // A null status hides the credits view entirely.
          creditsText.setVisibility(View.GONE);
        }
      }
    }

    protected void setSubtitle(String sub)
    {
      // A null sub gives empty text, which clears any earlier subtitle.
      StringBuffer subtitle = new StringBuffer();
      
      if (sub != null)
      {
        subtitle.append(String.format("<font color= '#939393'><font size='10'> %s </font></font>", sub));
      }
      
      // Screens that never assign subtitleText skip the update instead of failing.
      if (subtitleText != null)
      {
        subtitleText.setText(Html.fromHtml(subtitle.toString()));
      }
      
    }

    protected void showGetFromPopup(Context context, MediaItem dataProvider) {
        
        // Returns before the popup is created or shown.
        if (dataProvider == null) 
        {
          AppLogger.logInfo(getLogTag(), "Cannot load GetFrom popup with a null dataProvider");
          return;
        }

        if (null == getFromPopup) {
            getFromPopup = new SearchPopupDialog(this, 0, 0);
        }
        // The layout is set and the popup shown on every call, even when the snapshot list later
        // turns out empty.
        getFromPopup.setContentLayoutId(R.layout.popup_button);
        getFromPopup.showIfActive();

        Button button0 = (Button) getFromPopup.findViewById(R.id.button0);
        Button button1 = (Button) getFromPopup.findViewById(R.id.button1);
        Button button2 = (Button) getFromPopup.findViewById(R.id.button2);
        Button buttonViewSeriesInfo = (Button) getFromPopup.findViewById(R.id.buttonViewSeriesInfo);
        TextView headerText = (TextView) getFromPopup.findViewById(R.id.text_header_popup);
      
        // All four buttons are hidden first; with no snapshots the popup stays open with only the
        // header view visible, and the header text unchanged.
        button0.setVisibility(View.GONE);
        button1.setVisibility(View.GONE);
        button2.setVisibility(View.GONE);
        buttonViewSeriesInfo.setVisibility(View.GONE);
      
        List<ProgramSnapshot> snapshots = dataProvider.getSnapshots();
      
        if ((snapshots == null) || snapshots.isEmpty()) 
        {
          return;
        } 

        headerText.setText(getString(ResourceIds.GET_FROM));

        ArrayList<String> orderedListKeys = new ArrayList<String>();
        HashMap<String, ProgramSnapshot> HashMapOfSnapshots = new HashMap<String, ProgramSnapshot>();
      
        //Pupulate collection
        for (int i = 0; i < snapshots.size(); i++) {
            ProgramSnapshot snapshot = snapshots.get(i);
            if (snapshot == null) continue;
            // The category is preferred as the partner lookup key, with the source id as the
            // fallback.
            String siteId = (snapshot.getCategory() != null) ? snapshot.getCategory() : snapshot.getSourceId();

            // Snapshots with no matching partner are skipped and produce no button.
            PartnerInfo partner = AppGlobals.getServices().getPartnerItem(bodyId, siteId);
            if (partner != null){
                String partnerDisplayName = partner.getDisplayName();
                // Keys are display names, so two snapshots with the same name add one list entry
                // and one map entry, and the later snapshot wins. The map size, not the list
                // size, decides how many buttons show.
                if (!HashMapOfSnapshots.containsKey(partnerDisplayName))
                    orderedListKeys.add(partnerDisplayName);
                HashMapOfSnapshots.put(partnerDisplayName, snapshot);
                // Collection stops once three distinct partner names exist, because there are only
                // three partner buttons.
                if (HashMapOfSnapshots.size() == 3) break;
            }
        }
        // Buttons fill from the bottom up, so one partner uses button2 only; with two partners A
        // then B, button1 shows A and button2 shows B.
        switch (HashMapOfSnapshots.size()) {
        case 1:
            button2.setVisibility(View.VISIBLE);
            button2.setText(orderedListKeys.get(0));
            break;
        case 2:
            button2.setVisibility(View.VISIBLE);
            button1.setVisibility(View.VISIBLE);
            button1.setText(orderedListKeys.get(0));
            button2.setText(orderedListKeys.get(1));
            break;
        case 3:
            button2.setVisibility(View.VISIBLE);
            button1.setVisibility(View.VISIBLE);
            button0.setVisibility(View.VISIBLE);
            button0.setText(orderedListKeys.get(0));
            button1.setText(orderedListKeys.get(1));
            button2.setText(orderedListKeys.get(2));
            break;
        default:
            break;
        }
        // All four buttons are passed, but a button gets a click listener only when its label
        // matches a key in the map.
        bindGetFromButton(context, button0, HashMapOfSnapshots, dataProvider);
        bindGetFromButton(context, button1, HashMapOfSnapshots, dataProvider);
        bindGetFromButton(context, button2, HashMapOfSnapshots, dataProvider);
        bindGetFromButton(context, buttonViewSeriesInfo, HashMapOfSnapshots, dataProvider);

    }

    private void bindGetFromButton(Context context, Button button, Map<String, ProgramSnapshot> HashMapOfSnapshots, MediaItem dataProvider) {
        // The button's current label is the lookup key, so this depends on showGetFromPopup having
        // set the text to a partner display name.
        ProgramSnapshot snapshot = HashMapOfSnapshots.get(button.getText().toString());
        if (snapshot != null)
        {
            String sourceId = snapshot.getSourceId();
            String category = snapshot.getCategory();
            // The context must be an Activity, otherwise the cast throws.
            Activity activity = (Activity) context;
            // The logo URL is looked up by source id even when the category was used to find the
            // partner.
            String url = ProgramUtils.lookupPartnerLogo(snapshot.getSourceId(),bodyId); 
            button.setOnClickListener(new GetFromLaunchListener(this, activity, sourceId, category, url, dataProvider));
        }
    }
        
    protected abstract String getLogTag();
    
    protected String getFirstTitle()
    {
        String url = null;
        if (artwork != null)
        {
            // URLs come from the artwork at the current density, each prefixed using bodyId; the
            // method returns null when there is no artwork or no URL.
            List urls = UiUtils.prefixAll(bodyId,artwork.getUrls(density));
            if (urls.size() > 0)
            {
                url = (String) urls.get(0);
            }
        }
        
        return url;
    }
    
    protected void setupGestures()
    {
        // The art view and both animations are handed to the navigator before the detector wraps
        // it.
        gestureNavigator.setSlideDownAnimation(slideDownAnimation);
        gestureNavigator.setSlideUpAnimation(slideUpAnimation);
        gestureNavigator.setView(artImage);
        GestureDetector recognizer = new GestureDetector(gestureNavigator);
        // Touches on the poster art are routed through the gesture detector, which drives the
        // navigator.
        artImage.setOnTouchListener(new GestureTouchListener(this, recognizer));
    }
}
