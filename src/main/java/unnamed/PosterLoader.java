/*
 * Fills an image view with a poster for a movie, a person or any other media type. With URLs it
 * delegates to UiUtils.loadImageFromList with a type-specific placeholder and size; with none it
 * only sets that placeholder.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.jaltetec.android.R;

import java.util.ArrayList;
import java.util.List;

public class PosterLoader {
    private List<String>  urls;
    private String     mediaType;
    private ImageView  imageView;
    private Context    context;
    
    public PosterLoader(Context context, ArrayList<String> imageUrls, String mediaType, ImageView imageView){
        this.urls = imageUrls;
        this.mediaType = mediaType;
        this.imageView = imageView;
        this.context = context;
    }
    
    public void load() {
        if (urls != null && !urls.isEmpty()) {
            loadFromUrls();
        } else {
            setDefaultImage();
        }
    }
    
    private void setDefaultImage(){
        // Media types other than "movie" and "person", null included, get the TV placeholder.
        if ("movie".equals(mediaType)) {
            imageView.setImageResource(DrawableIds.default_movie_87x130_70);
        } else if ("person".equals(mediaType)) {
            imageView.setImageResource(R.drawable.default_person_78x104);
        } else {
            imageView.setImageResource(DrawableIds.default_tv_200x150_70);
        }
    }
    
    private void loadFromUrls(){
        if (urls != null && !urls.isEmpty()) {
            if ("movie".equals(mediaType)) {
                // Movies and TV use a size of 110 and people use 120. Example: a "person" with two
                // URLs loads with the person placeholder and size 120.
                UiUtils.loadImageFromList(context, urls, imageView, DrawableIds.default_movie_87x130_70, 110);
            } else if ("person".equals(mediaType)) {
                UiUtils.loadImageFromList(context, urls, imageView, R.drawable.default_person_78x104, 120);
            } else {
                UiUtils.loadImageFromList(context, urls, imageView, DrawableIds.default_tv_200x150_70, 110);
            }
        }
    }
}
