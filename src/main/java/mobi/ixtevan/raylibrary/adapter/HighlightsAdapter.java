/*
 * Renders highlight cards, each with an image, a title, and either a button that opens a linked
 * feature or an HTML description with attachments. The context must be a HighLightsActivity,
 * because opening a feature and showing attachments both cast it to that class. Tapping the image
 * opens a zoom screen for that image URL.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.ImageZoomInOutActivity;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentsView;
import mobi.ixtevan.raylibrary.features.highlights.HighLightsActivity;
import mobi.ixtevan.raylibrary.object.Card;
import mobi.ixtevan.raylibrary.utils.DownloadingInterface;
import mobi.ixtevan.raylibrary.utils.media.ImageHandler;
import mobi.ixtevan.raylibrary.utils.webview.WebViewUtilsKt;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

public class HighlightsAdapter extends RecyclerView.Adapter<HighlightsAdapter.ViewHolder> {
    private List<Card> cards;
    private Context context;
    private DownloadingInterface downloadingInterface;

    public HighlightsAdapter(Context context, List<Card> cards, DownloadingInterface downloadingInterface) {
        this.context = context;
        this.cards = cards;
        this.downloadingInterface = downloadingInterface;
    }

    @NonNull
    @Override
    public HighlightsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.slider_highlight, parent, false);
        return new HighlightsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HighlightsAdapter.ViewHolder holder, int position) {
        Card card = cards.get(position);
        String imageUrl = card.getImageUrl();

        // Loads the image scaled down, with a placeholder shown while or if it fails to load.
        ImageHandler.loadImageScaleDown(imageUrl, R.drawable.place_holder, holder.cardImageView);
        holder.titleTextView.setText(card.getTitle());
        // Opens the zoom screen titled with the highlight string resource, using this card's image
        // URL.
        holder.cardImageView.setOnClickListener(v -> ImageZoomInOutActivity.openImage(context, R.string.highlight, imageUrl));

        // A non-zero feature id means the card links to a feature and shows the button; zero shows
        // the HTML description and attachments.
        if (card.getFeatureId() != 0) {
            holder.descriptionWebView.setVisibility(View.GONE);
            holder.viewButton.setVisibility(View.VISIBLE);
            holder.viewButton.setOnClickListener(v -> ((HighLightsActivity) context).openFeature(card));
        } else {
            holder.viewButton.setVisibility(View.GONE);
            // Injects the description HTML, styled with the theme's surface text colour, link
            // colour, the given font family and size 14.
            WebViewUtilsKt.injectHtmlTextToWebView(context, holder.descriptionWebView, card.getDescription(),
                    R.attr.colorOnSurface, android.R.attr.textColorLink,
                    "Roboto Flex, sans-serif", 14);
            holder.attachmentsView.setAttachments((HighLightsActivity) context, card.getAttachments(),
                    false, downloadingInterface);
        }
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type keeps one holder per position, so a card's WebView
        // and attachments are not rebound for another card.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private CustomImageView cardImageView;
        private FFTextView titleTextView;
        private WebView descriptionWebView;
        private FFButton viewButton;
        private AttachmentsView attachmentsView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.cardImageView = itemView.findViewById(R.id.imageView_highlights);
            this.titleTextView = itemView.findViewById(R.id.textView_title);
            this.descriptionWebView = itemView.findViewById(R.id.webView_description);
            this.viewButton = itemView.findViewById(R.id.view_button);
            this.attachmentsView = itemView.findViewById(R.id.attachmentsView);
        }
    }
}
