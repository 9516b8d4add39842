/*
 * Downloads a file from a URL into storage handled by a FilesManipulator and returns the saved Uri
 * to a FileShareFragment. A loading dialog is shown when the task starts. The task then ends in
 * onFileCopied, or in onFileFailed when the HTTP call fails or yields a null result. Cancellation
 * is forwarded to the in-flight HTTP future, which the worker thread and the cancelling thread
 * share.
 */
package mobi.garlavel.social.share.files;

import android.net.Uri;

import androidx.annotation.NonNull;

import co.milavia.bricks.nets.client.BricksHttpClient;
import co.milavia.bricks.nets.client.FutureHttpResult;
import co.milavia.bricks.nets.http.HttpCallResult;
import co.milavia.bricks.nets.http.HttpResultException;
import co.milavia.bricks.tasks.Task;

import mobi.garlavel.social.share.FileShareFragment;
import mobi.garlavel.storage.FilesManipulator;
import mobi.garlavel.util.cache.GarlaVelCacheOptions;

public class ExternalCopyFileTask extends Task<FileShareFragment, String, Void, Uri> {

	private FilesManipulator filesManipulator;
	/**
	 * Volatile because doInBackground assigns it on the worker thread while cancel reads it from
	 * whichever thread cancels the task.
	 */
	private volatile FutureHttpResult<Uri> httpFuture;

	public ExternalCopyFileTask(@NonNull FileShareFragment target, @NonNull FilesManipulator filesManipulator) {
		super(target, "TASK_COPY");
		this.filesManipulator = filesManipulator;
	}

	@Override
	public void cancel() {
		super.cancel();
		// httpFuture stays null until doInBackground has started the request, so a cancel before
		// then is applied by doInBackground once the request exists.
		if (httpFuture != null) {
			httpFuture.cancel();
		}
	}

	@Override
	protected Uri doInBackground(String... strings) throws Exception {
		// Expects two params, the source URL first and the target file name second; passing fewer
		// throws ArrayIndexOutOfBoundsException here.
		final String url = strings[0];
		final String fileName = strings[1];
		httpFuture = BricksHttpClient.get(url, GarlaVelCacheOptions.saveOptions(filesManipulator, fileName));
		if (isCancelled()) {
			httpFuture.cancel();
		}
		HttpCallResult<Uri> result = httpFuture.get();
		if (!result.isSuccessful()) {
			throw new HttpResultException(result);
		}
		return result.getResult();
	}

	@Override
	protected void onStarted(@NonNull FileShareFragment target) {
		super.onStarted(target);
		target.showLoadingDialog();
	}

	@Override
	protected void onSucceeded(@NonNull FileShareFragment target, Uri result) {
		if (result == null) {
			target.onFileFailed();
		} else {
			target.onFileCopied(result);
		}
	}

	@Override
	protected boolean onFailed(@NonNull FileShareFragment target, @NonNull Exception exception) {
		target.onFileFailed();
		return true;
	}

	@Override
	protected void destroyResult(@NonNull Uri result) {
		filesManipulator.deleteFile(result);
	}
}
