/*
 * Dialog that shows a profile's image, title and bio from its arguments above subject and body
 * fields, and sends the message for the profile id through Petition.sendEmail. onCreateView reads
 * the arguments is_community, image, title, bio and id, so arguments must be set before the dialog
 * is shown; onStart then sets the window to full width.
 */
package mobi.ixtevan.raylibrary.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;

import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.rayui.FFEditText;
import mobi.ixtevan.rayui.FFTextView;

@SuppressWarnings("unused")
public class SendEmailDialog extends DialogFragment
{
  private Context mContext;
  private AppCompatEditText body;
  private FFEditText subject;
  private String profileId;

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
  {
    // Window styling is applied before inflating so the dialog has no title bar and the keyboard
    // pans the content instead of resizing it.
    final Window window = getDialog().getWindow();
    window.setBackgroundDrawableResource(R.drawable.rounded_dialog_inset);
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    final View view = inflater.inflate(R.layout.fragment_contact_form, container);

    final Bundle bundle = getArguments();
    mContext = requireActivity();

    final RoundedImageView imageProfileCircle = view.findViewById(R.id.imageView_circle_profile);
    final CustomImageView imageProfile = view.findViewById(R.id.imageView_profile);
    final FFTextView textViewTitle = view.findViewById(R.id.textView_title);
    final FFTextView textViewBio = view.findViewById(R.id.textView_bio);
    final FFTextView textViewSend = view.findViewById(R.id.textView_send);
    subject = view.findViewById(R.id.editText_subject);
    body = view.findViewById(R.id.editText_body);

    // Community profiles use the plain image view and others the rounded one; exactly one of the
    // two is visible.
    if (bundle.containsKey("is_community") && bundle.getBoolean("is_community"))
    {
      imageProfile.setImageUrl(bundle.getString("image"));
      imageProfile.setVisibility(View.VISIBLE);
      imageProfileCircle.setVisibility(View.GONE);
    }
    else
    {
      imageProfileCircle.setImageUrl(bundle.getString("image"));
      imageProfileCircle.setVisibility(View.VISIBLE);
      imageProfile.setVisibility(View.GONE);
    }
    if (bundle.containsKey("title"))
    {
      textViewTitle.setText(bundle.getString("title"));
    }

    if (bundle.containsKey("bio"))
    {
      textViewBio.setText(bundle.getString("bio"));
    }
    else
    {
      textViewBio.setText("");
    }

    profileId = bundle.getString("id");

    textViewSend.setOnClickListener(view1 ->
    {
      // Only empty fields are rejected; text made of spaces passes and is sent.
      if (subject.getText().toString().equals("") || body.getText().toString().equals(""))
      {
        Toast.makeText(mContext, R.string.please_fill_all_the_required_fields, Toast.LENGTH_LONG).show();
      }
      else
      {
        sendEmail(subject.getText().toString(), body.getText().toString());
      }
    });

    return view;
  }

  @Override
  public void onStart()
  {
    super.onStart();

    if (getDialog() == null || getDialog().getWindow() == null)
    {
      return;
    }
    // Width fills the screen and height wraps the content; this runs on each start, after the
    // window exists.
    int width = ViewGroup.LayoutParams.MATCH_PARENT;
    int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    getDialog().getWindow().setLayout(width, height);
  }

  private void sendEmail(String subject, String body)
  {
    // The request starts and the dialog is dismissed at once, without waiting for a reply, so the
    // listener shows its toast through the activity context captured in onCreateView rather than
    // the fragment.
    Petition.sendEmail(mContext, profileId, subject, body)
            .setPetitionListener(new PetitionListener(requireActivity())
            {
              @Override
              public void onSuccessful(Object response, boolean isOfflineResponse)
              {
                final MockBaseHandler successMessage = (MockBaseHandler) response;

                Toast.makeText(mContext, R.string.email_sent, Toast.LENGTH_SHORT).show();
              }

              @Override
              public void onFailed()
              {
                // The parent's failure handling runs first; this override only adds a log line.
                super.onFailed();
                Log.i("SendEmailDialog", "Failed to send email");
              }
            }).run();

    this.dismiss();
  }
}
