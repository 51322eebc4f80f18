/*
 * Shows a dialog with a percentage label and a progress bar that the user can neither cancel nor
 * close by touching outside. setProgress only moves the bar forward. dismiss resets both the label
 * and the bar to 0, so the same instance can be shown again for a new download.
 */
package com.quanotor.mudboyparent.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quanotor.mudboyparent.R;

public final class DownloadProgressDialog extends Dialog
{
    private View contentView = null;

    /**
     * Field initializers run after the Dialog super constructor, so getContext already returns the
     * context here.
     */
    private LayoutInflater inflater = LayoutInflater.from( this.getContext() );

    private TextView progressText = null;

    private ProgressBar progressBar = null;

    public DownloadProgressDialog( Context context )
    {
        super( context, R.style.ProgressDialog );

        this.contentView = this.inflater.inflate( R.layout.layout_progress_page, null );
        this.setContentView( this.contentView );

        this.progressText = ( TextView ) this.contentView.findViewById( R.id.textview_progress_page_progress );
        this.progressText.setText( this.getContext().getResources().getString( R.string.progress_percent, 0 ) );

        this.progressBar = ( ProgressBar ) this.contentView.findViewById( R.id.progressbar_progress_page );

        this.setCancelable( false );
        this.setCanceledOnTouchOutside( false );
    }

    public final void setProgress( int progress )
    {
        // Progress never goes backwards. For example, with the bar at 40, setProgress(30) is
        // ignored, while setProgress(55) updates both the label and the bar.
        if( this.progressBar.getProgress() < progress )
        {
            this.progressText.setText( this.getContext().getResources().getString( R.string.progress_percent, progress ) );
            this.progressBar.setProgress( progress );
        }
    }

    /**@see android.app.Dialog#dismiss()*/
    @Override
    public final void dismiss()
    {
        super.dismiss();
        // Resets the label and the bar after closing so the next show starts from 0.
        this.progressText.setText( this.getContext().getResources().getString( R.string.progress_percent, 0 ) );
        this.progressBar.setProgress( 0 );
    }
}
