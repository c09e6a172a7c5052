/*
 * Renders one tutorial page. It reads an IntroImage from its arguments and sets the drawable whose
 * name that image carries. In the non-full-screen style it also shows the image's title and
 * description; otherwise, or when no image is present, the photo is center-cropped and both texts
 * are hidden. PhotoPagerAdapter creates these fragments through newInstance.
 */
package mobi.ixtevan.raylibrary.activity.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.appconfiguration.IntroImage;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.utils.ResourceUtils;

public class PhotoFragment extends Fragment {

    private IntroImage introImage;

    /**
     * The image travels in the arguments, so a fragment the system recreates shows it again.
     */
    public static PhotoFragment newInstance(IntroImage introImage) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("intro_image", introImage);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The image is read from the arguments on every view creation, so a recreated fragment
        // finds it again.
        setIntroImage((IntroImage) requireArguments().getSerializable("intro_image"));
        // Inflating with a null parent means the root element's layout_ attributes are not
        // applied.
        View rootView = inflater.inflate(R.layout.fragment_photo, null);

        CustomImageView personImageView = (CustomImageView) rootView.findViewById(R.id.personPhoto);
        TextView underPhotoTextTextView = (TextView) rootView.findViewById(R.id.underImageText);
        TextView underPhotoTextView = (TextView) rootView.findViewById(R.id.underTextText);

        if (introImage != null) {
            // The drawable is resolved by name. A result of 0 means no drawable has that name, and
            // the view then keeps whatever image the layout gives it.
            int imageResourceId = ResourceUtils.getDrawableResIdByName(introImage.getImageName());
            if (imageResourceId != 0) {
                personImageView.setImageResource(imageResourceId);
            }
        }

        // The else branch also runs when introImage is null, so an empty page shows no stale text.
        if (introImage != null && !AppConfig.isTutorialsFullScreenStyle()) {

            underPhotoTextTextView.setText(introImage.getTitle());
            underPhotoTextView.setText(introImage.getDescription());

        } else {
            personImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            underPhotoTextTextView.setVisibility(View.GONE);
            underPhotoTextView.setVisibility(View.GONE);
        }

        return rootView;
    }


    public void setIntroImage(IntroImage introImage) {
        this.introImage = introImage;
    }
}
