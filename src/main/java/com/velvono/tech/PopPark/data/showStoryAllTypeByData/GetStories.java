/*
 * Gson model for a story-listing response: a success flag, an error code, a message and a list of
 * category blocks (Datum), each holding its own list of story entries (Item). NetModule receives
 * it from both the v1 list call and the v2 album call, and StoriesAdapter renders the two nesting
 * levels as category rows containing item grids. JSON keys are bound through @SerializedName, so
 * Java field names can change without affecting parsing, but the annotation keys must match the
 * response.
 */
package com.velvono.tech.PopPark.data.showStoryAllTypeByData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class  GetStories{

	/**
	 * Boxed Boolean, so it stays null when the key is absent from the JSON.
	 */
	@SerializedName("success")
	private Boolean success;
	@SerializedName("error_code")
	private int errorCode;
	@SerializedName("message")
	private String message;
	@SerializedName("data")
	private List<Datum> data = null;

	public GetStories(Boolean success, int errorCode, String message, List<Datum> data) {
		super();
		this.success = success;
		this.errorCode = errorCode;
		this.message = message;
		this.data = data;
	}

	public Boolean getSuccess() {
		return success;
	}

	public void setSuccess(Boolean success) {
		this.success = success;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getMessage() {
		return message;
	}

	public List<Datum> getData() {
		return data;
	}


	/**
	 * One category block. Its id is sent as the cid extra when the more button opens the full
	 * category, and its items fill that block's grid.
	 */
	public class Datum {

		@SerializedName("id")
		private int id;
		@SerializedName("category")
		private String category;
		@SerializedName("items")
		public List<Item> items = null;

		public Datum(int id, String category, List<Item> items) {
			super();
			this.id = id;
			this.category = category;
			this.items = items;
		}

		public int getId() {
			return id;
		}

		public String getCategory() {
			return category;
		}

		public List<Item> getItems() {
			return items;
		}

	}
	/**
	 * One story entry. The episodes, watch and paid fields are ints, so a key missing from the
	 * JSON leaves the field at 0.
	 */
	public class Item {
		public int getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getPhoto() {
			return photo;
		}

		public String getDescription() {
			return description;
		}

		public int getEpisodes() {
			return episodes;
		}

		public int getWatch() {
			return watch;
		}

		public String getCreatedAt() {
			return createdAt;
		}

		@SerializedName("id")
		private int id;
		@SerializedName("name")
		private String name;
		@SerializedName("photo")
		private String photo;
		@SerializedName("description")
		private String description;
		@SerializedName("episodes")
		private int episodes;
		@SerializedName("watch")
		private int watch;
		@SerializedName("created_at")
		private String createdAt;

		/**
		 * The JSON key paid is stored as pid. StoriesAdapter hides the VIP badge when it is 0 and
		 * shows it otherwise.
		 */
		@SerializedName("paid")
		private int pid;

		public int getPid() {
			return pid;
		}



		public Item(int id, String name, String photo, String description, int episodes, int watch, String createdAt,int pid) {
			super();
			this.id = id;
			this.name = name;
			this.photo = photo;
			this.description = description;
			this.episodes = episodes;
			this.watch = watch;
			this.createdAt = createdAt;
			this.pid=pid;
		}

	}
}
