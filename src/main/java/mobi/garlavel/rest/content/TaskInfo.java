package mobi.garlavel.rest.content;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A server-side task (an upload being processed): its state ("pending", "success", …), when to ask
 * again, and on success the id of the content made.
 */
public class TaskInfo implements Parcelable {

	public String id;
	public String state;
	/** Seconds to wait before asking for the task again. */
	public int retry_after;
	public String error;
	public String error_description;
	public Result result;

	public TaskInfo() {
	}

	protected TaskInfo(Parcel in) {
		id = in.readString();
		state = in.readString();
		retry_after = in.readInt();
		error = in.readString();
		error_description = in.readString();
		result = in.readParcelable(Result.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(state);
		dest.writeInt(retry_after);
		dest.writeString(error);
		dest.writeString(error_description);
		dest.writeParcelable(result, flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<TaskInfo> CREATOR = new Creator<TaskInfo>() {
		@Override
		public TaskInfo createFromParcel(Parcel in) {
			return new TaskInfo(in);
		}

		@Override
		public TaskInfo[] newArray(int size) {
			return new TaskInfo[size];
		}
	};

	/**
	 * What a finished task made.
	 */
	public static class Result implements Parcelable {
		public String cid;

		public Result() {
		}

		protected Result(Parcel in) {
			cid = in.readString();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(cid);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public static final Creator<Result> CREATOR = new Creator<Result>() {
			@Override
			public Result createFromParcel(Parcel in) {
				return new Result(in);
			}

			@Override
			public Result[] newArray(int size) {
				return new Result[size];
			}
		};
	}
}
