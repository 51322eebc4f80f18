/*
 * Detail screen for one garden message: shows the title, the content and one image, loaded from
 * its upload URL with a placeholder. The save button writes the bitmap currently shown to the
 * gallery, naming the file after the last path segment of the image URL, and reports success or
 * failure with a toast.
 */
package com.quanotor.mudboyparent;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quanotor.mudboyparent.easemob.ImageLoader;
import com.quanotor.mudboyparent.upload.UploadTask;
import com.quanotor.mudboyparent.util.FileUtils;
import com.quanotor.mudboyparent.util.ToastUtil;

public class EnterMoreActivity extends Activity implements View.OnClickListener{
	/**
	 * 标题
	 */
	private String title;
	/**
	 * 内容
	 */
	private String content;
	/**
	 * 图片
	 */
	private String imageUrl;
	/**
	 * 显示主体内容布局
	 */
	View container;
	private View backButton;
	private View saveButton;
	private ImageView imageView;
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imv_title_back:
			onBackPressed();
			break;
		case R.id.imv_title_button1:
			// File name is the text after the last '/', e.g. "a/b/c.jpg" gives "c.jpg"; without a
			// slash, lastIndexOf gives -1, so the whole string is used.
			String nameSplit = imageUrl.substring(imageUrl.lastIndexOf("/")+1);
			boolean success = false;
			// When the image view holds no BitmapDrawable, success stays false and the failure
			// toast is shown.
			if (imageView != null) {
				Drawable drawable = imageView.getDrawable();
				if (drawable instanceof BitmapDrawable) {
					Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
					String subPath = getResources().getString(R.string.subpath_saveinfo_save);
					success = FileUtils.getInstance().saveImageToGallery(this, bitmap,nameSplit, subPath);
				}
			}
			if(success){
				ToastUtil.getInstance().showToast(this,R.string.hint_save_success,Toast.LENGTH_LONG);
			}else{
				ToastUtil.getInstance().showToast(this, R.string.hint_save_failed, Toast.LENGTH_LONG);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_garden_detail);
		this.title = this.getIntent().getStringExtra("value_title");
		this.content = this.getIntent().getStringExtra("value_content");
		this.imageUrl = this.getIntent().getStringExtra("value_image");
		this.container = findViewById(R.id.container);
		this.backButton = findViewById(R.id.imv_title_back);
		this.backButton.setVisibility(View.VISIBLE);
		this.backButton.setOnClickListener(this);
		this.saveButton = findViewById(R.id.imv_title_button1);
		this.saveButton.setVisibility(View.VISIBLE);
		((TextView) this.saveButton).setText(R.string.common_save);
		this.saveButton.setOnClickListener(this);
		((TextView) this.findViewById(R.id.txv_title_text)).setText(this.title);
		((TextView) findViewById(R.id.txv_content)).setText(this.content);
		this.imageView = (ImageView) this.findViewById(R.id.imv_img);
		this.container.setVisibility(View.VISIBLE);
		// The stored path is turned into its upload URL; the placeholder shows until
		// EnterMoreImageCallback is told the load result.
		ImageLoader.load(this,UploadTask.toUploadUrl(imageUrl),R.drawable.icon_placeholder,this.imageView,new EnterMoreImageCallback(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
