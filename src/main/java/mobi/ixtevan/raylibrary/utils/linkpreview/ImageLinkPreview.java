/*
 * Shows a link preview card with an image, a title and a description from a PreviewMetaData. The
 * data comes either directly through setLinkFromMeta or from a fetch for a URL that loadUrl starts
 * through LinkPreview. Both paths store it in meta and then run initView, which finds or inflates
 * the card, hides each part whose value is empty and binds a click handler. A tap opens the URL
 * with an ACTION_VIEW intent, unless default clicking is off and a LinkListener is set, in which
 * case the listener gets the view and the metadata.
 */
package mobi.ixtevan.raylibrary.utils.linkpreview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import mobi.ixtevan.raylibrary.R;

public class ImageLinkPreview extends RelativeLayout {
    LinearLayout linearLayout;
    ImageView imageView;
    TextView textViewTitle;
    TextView textViewUrl;
    TextView textViewDesp;
    private PreviewMetaData meta;
    Context context;
    /**
     * True by default, which makes taps open the URL even when a listener is set;
     * setDefaultClickListener(false) hands taps to linkListener.
     */
    private boolean isDefaultClick = true;
    private LinkListener linkListener;
    private View view;
    /**
     * Address given to loadUrl; when set, it is opened in preference to the metadata URL.
     */
    private String main_url;

    public ImageLinkPreview(Context context) {
        super(context);
        this.context = context;

    }

    public ImageLinkPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ImageLinkPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public ImageLinkPreview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    /**
     * Precondition: meta is set and its image URL, title and description are non-null, because
     * each is read without a null check.
     */
    public void initView() {
        // Reuses a LinearLayout already placed as the first child, for instance from XML, instead
        // of inflating image_link_layout; either way the card views are then looked up by id.
        if (this.findLinearLayoutChild() != null) {
            this.view = findLinearLayoutChild();
        } else {
            this.view = this;

            inflate(context, R.layout.image_link_layout, this);
        }
        linearLayout = findViewById(R.id.image_preview_link_card);
        imageView = findViewById(R.id.image_preview_link_image);
        textViewTitle = findViewById(R.id.image_preview_link_title);
        textViewDesp = findViewById(R.id.image_preview_link_desc);

        if (meta.getImageurl().equals("") || meta.getImageurl().isEmpty()) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(VISIBLE);
            Glide.with(getContext().getApplicationContext()).load(meta.getImageurl()).into(imageView);
        }
        if (meta.getTitle().isEmpty() || meta.getTitle().equals("")) {
            textViewTitle.setVisibility(GONE);
        } else {
            textViewTitle.setVisibility(VISIBLE);
            textViewTitle.setText(meta.getTitle());
        }


        if (meta.getDescription().isEmpty() || meta.getDescription().equals("")) {
            textViewDesp.setVisibility(GONE);
        } else {
            textViewDesp.setVisibility(VISIBLE);
            textViewDesp.setText(meta.getDescription());
        }

        // The handler reads isDefaultClick, linkListener and meta at tap time, so changes made
        // after initView still apply.
        linearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDefaultClick)
                    onLinkClicked();
                else {
                    if (linkListener != null)
                        linkListener.onClicked(view, meta);
                    else
                        onLinkClicked();
                }
            }
        });
    }

    private void onLinkClicked() {
        // Opens main_url, the address passed to loadUrl, or else the URL in the shown metadata.
        String url = main_url != null ? main_url : (meta != null ? meta.getUrl() : null);
        if (url == null)
            return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    protected LinearLayout findLinearLayoutChild() {
        if (this.getChildCount() > 0 && this.getChildAt(0) instanceof LinearLayout) {
            return (LinearLayout) this.getChildAt(0);
        } else {
            return null;
        }
    }

    public void setLinkFromMeta(PreviewMetaData previewMetaData) {
        this.meta = previewMetaData;
        initView();
    }


    public PreviewMetaData getMetaData() {
        return meta;
    }

    public void setDefaultClickListener(boolean isDefault) {
        this.isDefaultClick = isDefault;
    }

    public void setClickListener(LinkListener listener) {
        this.linkListener = listener;
    }

    /**
     * viewListener must be non-null; fetch failures go to its onError, and initView runs only
     * after data arrives.
     */
    public void loadUrl(String url, ViewListener viewListener) {
        this.main_url = url;
        new LinkPreview(new ResponseListener() {
            @Override
            public void onData(PreviewMetaData previewMetaData) {
                meta = previewMetaData;
                // onPreviewSuccess(true) fires only when a title is present; it is not called at
                // all when the title is empty.
                if (!meta.getTitle().isEmpty())
                    viewListener.onSuccess(true);

                initView();
            }

            @Override
            public void onError(Exception e) {
                viewListener.onError(e);
            }
        }).getPreview(url);
    }


}
