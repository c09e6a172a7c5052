/*
 * A RelativeLayout that draws a separator bitmap along its bottom edge: a highlighted bitmap while
 * pressed, a plain one otherwise. onLayout records whether the current language is Arabic and
 * takes the participantImage child's edge as the x offset. onDraw then places the bitmap at that
 * offset, mirrored when right-to-left, so each draw depends on the latest layout pass.
 */
package mobi.ixtevan.rayui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;

public class ChatItem extends RelativeLayout {

    int offset = 0;
    /**
     * The bitmap's top edge is placed this many pixels above the view's bottom; a view 100 high
     * draws it at y=97.
     */
    int heightoffset = 3;
    boolean rtl = true;
    Bitmap selected;
    Bitmap notselected;
    Matrix selectedMatrix;
    Matrix notselectedMatrix;


    public ChatItem(Context context) {
        super(context);
        selected = BitmapFactory.decodeResource(context.getResources(), R.drawable.chat_separator_selected);
        notselected = BitmapFactory.decodeResource(context.getResources(), R.drawable.chat_separator_white);
        selectedMatrix = new Matrix();
        notselectedMatrix = new Matrix();
    }

    public ChatItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips its own onDraw unless this flag is cleared or a background is set.
        setWillNotDraw(false);
        selected = BitmapFactory.decodeResource(context.getResources(), R.drawable.chat_separator_selected);
        notselected = BitmapFactory.decodeResource(context.getResources(), R.drawable.chat_separator_white);
        selectedMatrix = new Matrix();
        notselectedMatrix = new Matrix();
    }

    public ChatItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        selected = BitmapFactory.decodeResource(context.getResources(), R.drawable.chat_separator_selected);
        notselected = BitmapFactory.decodeResource(context.getResources(), R.drawable.chat_separator_white);
        selectedMatrix = new Matrix();
        notselectedMatrix = new Matrix();
    }

    @Override
    protected void onLayout (boolean changed, int left, int top, int right, int bottom){
        super.onLayout(changed, left, top, right, bottom);
        // Right-to-left is chosen only when the language code equals "ar".
        rtl = LanguageHandler.getCurrentLanguage().equals("ar");
        // A child with id participantImage must exist, or this dereferences null.
        if (rtl)
            this.offset = findViewById(R.id.participantImage).getRight();
        else
            this.offset = findViewById(R.id.participantImage).getLeft();

    }

    @Override
    protected void onDraw(Canvas canvas) {


        super.onDraw(canvas);
        int [] states = this.getDrawableState();
        // The pressed state is searched for among all current drawable states; the first match
        // draws the highlighted bitmap and returns, so the plain one is skipped.
        for (int i=0,c=states.length; i<c;i++){
            if (states[i]==android.R.attr.state_pressed){
                if(rtl){
                    // Mirror the separator horizontally for right-to-left layouts
                    selectedMatrix.setScale(-1, 1);
                    selectedMatrix.postTranslate(offset,this.getHeight()-heightoffset);
                } else {
                    selectedMatrix.setTranslate(offset,this.getHeight()-heightoffset);
                }
                canvas.drawBitmap(selected, selectedMatrix, null);
                return;
            }
        }

        if(rtl){
            notselectedMatrix.setScale(-1, 1);
            notselectedMatrix.postTranslate(offset,this.getHeight()-heightoffset);
        } else {
            notselectedMatrix.setTranslate(offset,this.getHeight()-heightoffset);
        }
        canvas.drawBitmap(notselected, notselectedMatrix, null);

    }
}
