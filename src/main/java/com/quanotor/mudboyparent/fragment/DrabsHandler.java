/*
 * Applies network replies and the upload timeout to a DrabsFragment, reading and writing the
 * fragment's package-visible fields directly. Each reply case treats arg1 of 0 as success. The
 * thumb-up, expand and delete cases act on fragment.selectedDrab, which the fragment sets before
 * sending the request.
 */
package com.quanotor.mudboyparent.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.quanotor.mudboyparent.HomeActivity;
import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.network.InfoManagerController;
import com.quanotor.mudboyparent.network.NetworkController;
import com.quanotor.mudboyparent.util.FileUtils;
import com.quanotor.mudboyparent.util.ToastUtil;

final class DrabsHandler extends Handler {
	/**
	 * Every case reads and writes this fragment's fields directly, including its own handler for
	 * removing messages.
	 */
	final DrabsFragment fragment;
	DrabsHandler(DrabsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
        // 291 is the timeout PublishClickListener posts when an upload starts, and what a failed
        // upload sends at once. The task is cancelled, and the typed title and content are kept.
        case 291: {
        	// 上传点评超时（默认为发送失败）
        	fragment.handler.removeMessages(291);
        	fragment.uploadDialog.dismiss();
        	if (fragment.uploadTask != null) {
        		fragment.uploadTask.cancel();
        	}
        	Toast.makeText(fragment.getActivity(), R.string.network_problem, Toast.LENGTH_LONG).show();
        	break;
        }
        case NetworkController.NETWORK_DONE_ON_PUBLISH_DRABS: {
            // Success removes the pending 291 timeout so that it cannot report a failure after the
            // post has gone through, then clears the form and the grid.
            if (msg.arg1 == 0) {
                // 发表点评成功
            	fragment.handler.removeMessages(291);
            	fragment.uploadDialog.dismiss();
                ToastUtil.getInstance().showToast(fragment.getActivity(), R.string.publish_success, Toast.LENGTH_LONG);
                fragment.titleEdit.setText("");
                fragment.contentEdit.setText("");
                fragment.imageAdapter.clearPaths();
                if (fragment.videoPath != null) {
	                FileUtils.getInstance();
	                // The local video and thumbnail are deleted only when FileUtils.isVideoPath
	                // accepts the path. The media-scan broadcast asks the system scanner to
	                // re-check the removed file.
	                if (FileUtils.isVideoPath(fragment.videoPath)) {
	                    FileUtils.deleteFile(fragment.videoPath);
	                    FileUtils.deleteFile(fragment.videoThumbPath);
	                    fragment.getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fragment.videoPath)));
	                    fragment.videoPath = null;
	                }
                }
            } else {
                // 发表点评失败，不清空已写的内容
                ToastUtil.getInstance().showToast(fragment.getActivity(), R.string.publish_failed, Toast.LENGTH_LONG);
            }
            break;
        }
        case NetworkController.NETWORK_DONE_ON_GET_DRABS_INFOS: {
            // 查询点评列表
            if (msg.arg1 == 0) {
                // 获取点评列表成功
                fragment.drabsList.clear();
                fragment.drabsList.addAll(InfoManagerController.getInstance().getDrabsInfos());
            }
            // The header and footer are reset on failure too, so both indicators stop either way.
            // The footer state receives the list size and whether the server reports more pages.
            fragment.listView.resetHeader();
            fragment.listView.finishLoadMore();
            if (fragment.drabsList != null) {
                fragment.listView.setFooterState(fragment.drabsList.size(), InfoManagerController.getInstance().hasNextDrabsInfos());
            }
            fragment.drabsAdapter.notifyDataSetChanged();
            // The cast assumes the host is HomeActivity, and the call is skipped when the fragment
            // is detached.
            if (fragment.getActivity() != null) {
                ((HomeActivity) fragment.getActivity()).refreshIndicators();
            }
            break;
        }
        case NetworkController.NETWORK_DONE_ON_DRAB_THUMB_UP: {
            // 点赞
            if (msg.arg1 == 0 && fragment.selectedDrab != null) {
                fragment.selectedDrab.setThumbFlag(1);
                String response = String.valueOf((String) msg.obj);
                // The new thumb data is placed before any existing data. A response A with
                // existing B,C and a count of 2 gives A,B,C and a count of 3.
                String attach = response + (fragment.selectedDrab.getThumbsCount() > 0 ? "," + fragment.selectedDrab.getAttachDatas() : "");
                fragment.selectedDrab.setAttachDatas(attach);
                fragment.selectedDrab.setThumbsCount(fragment.selectedDrab.getThumbsCount() + 1);
                fragment.drabsAdapter.notifyDataSetChanged();
            }
            break;
        }
        case NetworkController.NETWORK_DONE_ON_DRAB_THUMBS_PEOPLE: {
            // 点评展开
            if (msg.arg1 == 0 && fragment.selectedDrab != null) {
                String response = (String) msg.obj;
                // The full content is stored, so the next expand needs no request.
                fragment.selectedDrab.setExpandFlag(true);
                fragment.selectedDrab.setAllContent(response);
                fragment.drabsAdapter.notifyDataSetChanged();
            }
            break;
        }
        case NetworkController.NETWORK_DONE_ON_DELETE_DRIB: {
            // 删除点评
            if (msg.arg1 == 0) {
                // 删除成功
                ToastUtil.getInstance().showToast(fragment.getActivity(), R.string.del_success, Toast.LENGTH_LONG);
                // The drab is removed from the list by its selectedDrab reference.
                fragment.drabsList.remove(fragment.selectedDrab);
                fragment.selectedDrab = null;
                fragment.drabsAdapter.notifyDataSetChanged();
            } else {
                // 删除失败
                ToastUtil.getInstance().showToast(fragment.getActivity(), R.string.del_fail, Toast.LENGTH_LONG);
            }
            // The loading view shown in onActivityResult is hidden on both outcomes.
            fragment.loadingView.setVisibility(View.GONE);
            break;
        }
	    }
	
	    // Runs after every case, and also for unmatched message codes.
	    super.handleMessage(msg);
	}
}
