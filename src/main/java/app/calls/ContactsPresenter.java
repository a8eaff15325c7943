package app.calls;

import app.brileto.listeners.ActionClickListener;
import app.brileto.listeners.BlockClickListener;
import app.brileto.listeners.AnimatorEndHider;
import app.brileto.listeners.BlockCallHolder;
import app.brileto.listeners.FadeInAnimatorListener;

import database.ValidationResult;

import appset.AppSetIdConfig;
import prefs.AppSetIdState;
import appset.AppSetFallback;
import appset.ConfigProvider;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.BlockedNumberContract;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.ContentInfo;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads.remote.DialerUtils;
import app.calllog.ui.CallLogAdapter;
import app.calllog.ui.SelectionCallback;
import app.core.DialogHelper;
import app.dialer.ui.SearchBarController;
import app.model.AssetFetcherFactory;
import app.model.AssetUriLoader;
import app.model.ModelLoader;
import app.model.ModelLoaderFactory;
import app.model.ModelLoaderRegistry;

import requests.RequestHelper;

import api.internal.ApiStatusException;

import com.google.android.gms.internal.ads.Fx;
import com.google.android.gms.internal.ads.Gw;
import com.google.android.gms.internal.ads.JC;
import com.google.android.gms.internal.ads.Qw;
import com.google.android.gms.internal.ads.Rb;
import com.google.android.gms.internal.ads.Vt;
import com.google.android.gms.internal.ads.Z7;
import com.google.android.gms.internal.ads.aj;
import com.google.android.gms.internal.ads.v7;
import com.google.android.gms.internal.ads.z7;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mitaLio.BrileTo.R;
import com.mitaLio.BrileTo.PhoneCallActivity.BlockCallPhoneCall;
import com.mitaLio.BrileTo.PhoneCallActivity.DetailPhoneCall;
import com.mitaLio.BrileTo.PhoneCallActivity.FavoritePhoneCall;
import com.mitaLio.BrileTo.PhoneCallActivity.TabScreenPhoneCall;
import com.mitaLio.BrileTo.PhoneCallView.AutoRecyviewPhoneCall;

import tabs.TabScreenConfig;

import adrequest.AdRequestConfig;
import adcallback.AdCallback;
import adservice.AdQueryService;
import wrapper.ObjectWrapper;

import contentimpl.ProxyTarget;
import content.ContentBuilder;
import content.ContentPayload;
import contentapi.ContentInfoApi;

import logs.LogsLoadedListener;
import tabs.TabSelectionListener;
import options.OptionSelectedListener;
import functions.ResultFunction;
import factory.ConfigFactory;
import tasks.TaskContinuation;
import tasks.TaskHandle;

import loaders.ContactLoader;
import model.BlockedContact;
import contacts.ContactDetail;
import results.ListResult;
import futures.BlockingTarget;
import sync.SyncExecutors;
import background.BackgroundExecutors;
import flags.FlagRegistry;

import dialog.AppDialog;
import dialog.DialogBuilder;
import dialog.DialogController;
import dialog.DialogParams;

import accessibility.AccessibilityNode;
import accessibility.NodeProviderApi26;
import accessibility.NodeProviderBase;

import pool.ObjectPool;
import handlers.AsyncHandlers;
import textview.TextViewHelper;
import inputcontent.InputContentApi25;
import inputcontent.InputContentBase;

import sqlite.SqlDatabase;
import schema.Column;
import schema.ForeignKey;
import schema.Index;
import schema.TableInfo;

import inject.InstanceProvider;
import time.TimeSource;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ExecutionException;

import holder.ConfigHolder;

/**
 * One class plays many unrelated roles: caseId picks the role and target holds that role's
 * collaborator. Every method casts target to the type its role expects without checking, so
 * calling a method meant for another case throws ClassCastException.
 */
public class ContactsPresenter implements Gw, Qw, ContentBuilder, LogsLoadedListener, TabSelectionListener,
		OptionSelectedListener, ResultFunction, SelectionCallback, ConfigFactory, TaskContinuation,
		ModelLoaderFactory, AssetFetcherFactory {
	// Selects which behaviour this instance implements
	public final int caseId;
	/**
	 * Its runtime type depends on which constructor ran and on caseId. Case 3 of the int
	 * constructor leaves it null.
	 */
	public Object target;

	public ContactsPresenter(int caseId, Object target) {
		this.caseId = caseId;
		this.target = target;
	}

	/**
	 * Every statement uses IF NOT EXISTS, so calling this on a database that already has the
	 * tables is harmless. Dependency can name WorkSpec before WorkSpec exists because SQLite
	 * checks foreign keys only when rows are written, not at CREATE time.
	 */
	public static void createTables(SqlDatabase db) {
		db.execSql("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
		db.execSql("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
		db.execSql("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
		db.execSql("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
		db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
		db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
		db.execSql("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
		db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
		db.execSql("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
		db.execSql("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
		db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
		db.execSql("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
		db.execSql("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
		db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
		// The identity hash stored here must change together with any edit to the statements above
		// and to validateTables, or the stored schema identity no longer matches the tables.
		// INSERT OR REPLACE on the fixed id keeps exactly one row, so re-running overwrites it
		// instead of adding a second.
		db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
	}

	public static void loadAd(Context context, AdRequestConfig adRequestConfig, AdCallback callback) {
		z7.a(context);
		if ((Boolean) Z7.j.p()) {
			v7 flag = z7.sb;
			if ((Boolean) FlagRegistry.instance.store.get(flag)) {
				BackgroundExecutors.executor.execute(new DeferredTask(context, adRequestConfig, callback, 9, false));
				return;
			}
		}
		new Rb(context, 0, adRequestConfig.request).l(callback);
	}

	/**
	 * Compares each table's live shape with the shape createTables builds. It returns at the first
	 * mismatch with an expected/found dump, so later tables are not checked once one fails. A
	 * Column's first argument is its primary-key position and its last is NOT NULL. For example,
	 * Dependency has PRIMARY KEY(work_spec_id, prerequisite_id), giving positions 1 and 2, while
	 * non-key columns use 0.
	 */
	public static ValidationResult validateTables(SqlDatabase db) {
		HashMap hashMap = new HashMap(2);
		hashMap.put("work_spec_id", new Column(1, 1, "work_spec_id", "TEXT", null, true));
		hashMap.put("prerequisite_id", new Column(2, 1, "prerequisite_id", "TEXT", null, true));
		HashSet hashSet = new HashSet(2);
		hashSet.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
		hashSet.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
		HashSet hashSet2 = new HashSet(2);
		hashSet2.add(new Index("index_Dependency_work_spec_id", Arrays.asList("work_spec_id"), false));
		hashSet2.add(new Index("index_Dependency_prerequisite_id", Arrays.asList("prerequisite_id"), false));
		TableInfo expected = new TableInfo("Dependency", hashMap, hashSet, hashSet2);
		TableInfo found = TableInfo.read(db, "Dependency");
		if (!expected.equals(found)) {
			return new ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + expected + "\n Found:\n" + found);
		}
		HashMap hashMap2 = new HashMap(25);
		hashMap2.put("id", new Column(1, 1, "id", "TEXT", null, true));
		hashMap2.put("state", new Column(0, 1, "state", "INTEGER", null, true));
		hashMap2.put("worker_class_name", new Column(0, 1, "worker_class_name", "TEXT", null, true));
		hashMap2.put("input_merger_class_name", new Column(0, 1, "input_merger_class_name", "TEXT", null, false));
		hashMap2.put("input", new Column(0, 1, "input", "BLOB", null, true));
		hashMap2.put("output", new Column(0, 1, "output", "BLOB", null, true));
		hashMap2.put("initial_delay", new Column(0, 1, "initial_delay", "INTEGER", null, true));
		hashMap2.put("interval_duration", new Column(0, 1, "interval_duration", "INTEGER", null, true));
		hashMap2.put("flex_duration", new Column(0, 1, "flex_duration", "INTEGER", null, true));
		hashMap2.put("run_attempt_count", new Column(0, 1, "run_attempt_count", "INTEGER", null, true));
		hashMap2.put("backoff_policy", new Column(0, 1, "backoff_policy", "INTEGER", null, true));
		hashMap2.put("backoff_delay_duration", new Column(0, 1, "backoff_delay_duration", "INTEGER", null, true));
		hashMap2.put("period_start_time", new Column(0, 1, "period_start_time", "INTEGER", null, true));
		hashMap2.put("minimum_retention_duration", new Column(0, 1, "minimum_retention_duration", "INTEGER", null, true));
		hashMap2.put("schedule_requested_at", new Column(0, 1, "schedule_requested_at", "INTEGER", null, true));
		hashMap2.put("run_in_foreground", new Column(0, 1, "run_in_foreground", "INTEGER", null, true));
		hashMap2.put("out_of_quota_policy", new Column(0, 1, "out_of_quota_policy", "INTEGER", null, true));
		hashMap2.put("required_network_type", new Column(0, 1, "required_network_type", "INTEGER", null, false));
		hashMap2.put("requires_charging", new Column(0, 1, "requires_charging", "INTEGER", null, true));
		hashMap2.put("requires_device_idle", new Column(0, 1, "requires_device_idle", "INTEGER", null, true));
		hashMap2.put("requires_battery_not_low", new Column(0, 1, "requires_battery_not_low", "INTEGER", null, true));
		hashMap2.put("requires_storage_not_low", new Column(0, 1, "requires_storage_not_low", "INTEGER", null, true));
		hashMap2.put("trigger_content_update_delay", new Column(0, 1, "trigger_content_update_delay", "INTEGER", null, true));
		hashMap2.put("trigger_max_content_delay", new Column(0, 1, "trigger_max_content_delay", "INTEGER", null, true));
		hashMap2.put("content_uri_triggers", new Column(0, 1, "content_uri_triggers", "BLOB", null, false));
		// WorkSpec declares no foreign keys, so the expected set must stay empty for the
		// comparison to pass.
		HashSet hashSet3 = new HashSet(0);
		HashSet hashSet4 = new HashSet(2);
		hashSet4.add(new Index("index_WorkSpec_schedule_requested_at", Arrays.asList("schedule_requested_at"), false));
		hashSet4.add(new Index("index_WorkSpec_period_start_time", Arrays.asList("period_start_time"), false));
		TableInfo expected2 = new TableInfo("WorkSpec", hashMap2, hashSet3, hashSet4);
		TableInfo found2 = TableInfo.read(db, "WorkSpec");
		if (!expected2.equals(found2)) {
			return new ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + expected2 + "\n Found:\n" + found2);
		}
		HashMap hashMap3 = new HashMap(2);
		hashMap3.put("tag", new Column(1, 1, "tag", "TEXT", null, true));
		hashMap3.put("work_spec_id", new Column(2, 1, "work_spec_id", "TEXT", null, true));
		HashSet hashSet5 = new HashSet(1);
		hashSet5.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
		HashSet hashSet6 = new HashSet(1);
		hashSet6.add(new Index("index_WorkTag_work_spec_id", Arrays.asList("work_spec_id"), false));
		TableInfo expected3 = new TableInfo("WorkTag", hashMap3, hashSet5, hashSet6);
		TableInfo found3 = TableInfo.read(db, "WorkTag");
		if (!expected3.equals(found3)) {
			return new ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + expected3 + "\n Found:\n" + found3);
		}
		HashMap hashMap4 = new HashMap(2);
		hashMap4.put("work_spec_id", new Column(1, 1, "work_spec_id", "TEXT", null, true));
		hashMap4.put("system_id", new Column(0, 1, "system_id", "INTEGER", null, true));
		HashSet hashSet7 = new HashSet(1);
		hashSet7.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
		HashSet hashSet8 = new HashSet(0);
		TableInfo expected4 = new TableInfo("SystemIdInfo", hashMap4, hashSet7, hashSet8);
		TableInfo found4 = TableInfo.read(db, "SystemIdInfo");
		if (!expected4.equals(found4)) {
			return new ValidationResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + expected4 + "\n Found:\n" + found4);
		}
		HashMap hashMap5 = new HashMap(2);
		hashMap5.put("name", new Column(1, 1, "name", "TEXT", null, true));
		hashMap5.put("work_spec_id", new Column(2, 1, "work_spec_id", "TEXT", null, true));
		HashSet hashSet9 = new HashSet(1);
		hashSet9.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
		HashSet hashSet10 = new HashSet(1);
		hashSet10.add(new Index("index_WorkName_work_spec_id", Arrays.asList("work_spec_id"), false));
		TableInfo expected5 = new TableInfo("WorkName", hashMap5, hashSet9, hashSet10);
		TableInfo found5 = TableInfo.read(db, "WorkName");
		if (!expected5.equals(found5)) {
			return new ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + expected5 + "\n Found:\n" + found5);
		}
		HashMap hashMap6 = new HashMap(2);
		hashMap6.put("work_spec_id", new Column(1, 1, "work_spec_id", "TEXT", null, true));
		hashMap6.put("progress", new Column(0, 1, "progress", "BLOB", null, true));
		HashSet hashSet11 = new HashSet(1);
		hashSet11.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
		HashSet hashSet12 = new HashSet(0);
		TableInfo expected6 = new TableInfo("WorkProgress", hashMap6, hashSet11, hashSet12);
		TableInfo found6 = TableInfo.read(db, "WorkProgress");
		if (!expected6.equals(found6)) {
			return new ValidationResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + expected6 + "\n Found:\n" + found6);
		}
		HashMap hashMap7 = new HashMap(2);
		hashMap7.put("key", new Column(1, 1, "key", "TEXT", null, true));
		hashMap7.put("long_value", new Column(0, 1, "long_value", "INTEGER", null, false));
		HashSet hashSet13 = new HashSet(0);
		HashSet hashSet14 = new HashSet(0);
		TableInfo expected7 = new TableInfo("Preference", hashMap7, hashSet13, hashSet14);
		TableInfo found7 = TableInfo.read(db, "Preference");
		if (!expected7.equals(found7)) {
			return new ValidationResult(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + expected7 + "\n Found:\n" + found7);
		}
		return new ValidationResult(true, null);
	}

	@Override
	public ObjectWrapper a_6() {
		AdQueryService service = (AdQueryService) this.target;
		return (ObjectWrapper) service.buildQuery(service.context, null, "BANNER", null, null, 0, null, new Bundle(), null).holder.unwrap();
	}

	@Override
	public Object apply(Object subItem) {
		switch (this.caseId) {
			case 15: {
				ContactLoader loader = (ContactLoader) this.target;
				ArrayList numbers = (ArrayList) loader.details;
				DetailPhoneCall activity = (DetailPhoneCall) loader.context;
				// Reads only phone rows for this contact. data1 is the number, data2 the type code
				// and data3 the custom label. A null cursor or zero rows leaves loader.details
				// unchanged.
				Cursor query = activity.getContentResolver().query(ContactsContract.Data.CONTENT_URI, null, "contact_id = ? AND mimetype = 'vnd.android.cursor.item/phone_v2'", new String[]{(String) loader.contactId}, "UPPER(display_name) ASC");
				if (query != null && query.getCount() > 0) {
					while (query.moveToNext()) {
						String string = query.getString(query.getColumnIndex("data1"));
						String string2 = query.getString(query.getColumnIndex("account_type"));
						// Rows with a null number or null account type are skipped, as are rows
						// whose account type contains the filtered package name.
						if (!(string == null || string2 == null || string2.contains("com.whatsapp"))) {
							String string3 = query.getString(query.getColumnIndex("photo_uri"));
							if (string3 != null) {
								try {
									// Load the contact photo synchronously as a bitmap
									com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.d(activity.getApplicationContext());
									com.bumptech.glide.RequestBuilder requestBuilder = new com.bumptech.glide.RequestBuilder(requestManager.q, requestManager, Bitmap.class, requestManager.r).a(com.bumptech.glide.RequestManager.A_3).G(string3);
									// futureTarget.get() blocks until the bitmap load completes,
									// so this case must run off the UI thread. Each row with a
									// photo overwrites loader.photoUri, so the last such row wins. A
									// failed load sets it to null.
									BlockingTarget futureTarget = new BlockingTarget();
									requestBuilder.E(futureTarget, futureTarget, requestBuilder, SyncExecutors.direct);
									loader.photoUri = (Bitmap) futureTarget.get();
								} catch (InterruptedException | ExecutionException e) {
									e.printStackTrace();
									loader.photoUri = null;
								}
							}
							int starred = query.getInt(query.getColumnIndex("starred"));
							// Once any row is starred the contact stays starred. Later unstarred
							// rows never clear it.
							if (!loader.loaded && starred == 1) {
								loader.loaded = true;
							}
							// Overwritten on every accepted row, so the last row's lookup key is
							// kept.
							loader.name = query.getString(query.getColumnIndex("lookup"));
							if (!string.equals("")) {
								boolean blocked = com.bumptech.glide.DefaultDialerCheck.isDefaultDialer(activity);
								// The number lookup runs only when the preceding check is true.
								// Otherwise the entry is stored as not blocked.
								if (blocked) {
									blocked = DialerUtils.isNumberBlocked(activity, string);
								}
								String string4 = activity.getResources().getString(ContactsContract.CommonDataKinds.Phone.getTypeLabelResource(query.getInt(query.getColumnIndex("data2"))));
								if (string4.equalsIgnoreCase("Custom")) {
									string4 = query.getString(query.getColumnIndex("data3"));
								}
								// A "Custom" type with no stored label in data3 falls back to the
								// text "Custom", so the label is never null here.
								if (string4 == null) {
									string4 = "Custom";
								}
								boolean duplicate = false;
								int index = 0;
								while (true) {
									if (index >= numbers.size()) {
										break;
									}
									// Two entries match when their numbers are equal after
									// removing all whitespace (ignoring case) and their labels are
									// equal exactly. For example, "+1 555 0100" and "+15550100"
									// under the same label count as one entry, but under different
									// labels both are kept.
									if (((ContactDetail) numbers.get(index)).value.replaceAll("\\s+", "").equalsIgnoreCase(string.replaceAll("\\s+", "")) && ((ContactDetail) numbers.get(index)).label.equals(string4)) {
										duplicate = true;
									}
									index++;
								}
								if (!duplicate) {
									numbers.add(new ContactDetail(string, string4, blocked));
								}
							}
						}
					}
				}
				if (query != null) {
					query.close();
				}
				// The list returned here is always empty. The real output is the side effect on
				// loader.details.
				return new ListResult(new ArrayList());
			}

			case 16: {
				RequestHelper requestHelper = (RequestHelper) this.target;
				ArrayList numbers = (ArrayList) requestHelper.third;
				Activity activity = (Activity) requestHelper.first;
				Cursor query2 = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{(String) requestHelper.second}, null);
				if (query2 != null && query2.getCount() > 0) {
					while (query2.moveToNext()) {
						String string5 = query2.getString(query2.getColumnIndex("data1"));
						if (!string5.equals("")) {
							boolean duplicate = false;
							int index = 0;
							while (true) {
								if (index >= numbers.size()) {
									break;
								}
								// Unlike case 15, only the number is compared (whitespace removed,
								// case ignored). A number already in the list is neither added
								// again nor blocked again.
								if (((ContactDetail) numbers.get(index)).value.replaceAll("\\s+", "").equalsIgnoreCase(string5.replaceAll("\\s+", ""))) {
									duplicate = true;
								}
								index++;
							}
							if (!duplicate) {
								numbers.add(new ContactDetail(string5, (String) null, false));
								// Each newly added number is also written to the blocked list.
								// Entries are stored with a null label.
								DialerUtils.blockNumber(activity, string5);
							}
						}
					}
				}
				if (query2 != null) {
					query2.close();
				}
				return new ListResult(new ArrayList());
			}

			case 17: {
				Uri uri;
				String str;
				CallTask callTask = (CallTask) this.target;
				BlockCallPhoneCall activity = (BlockCallPhoneCall) callTask.target;
				Cursor query3 = activity.getContentResolver().query(BlockedNumberContract.BlockedNumbers.CONTENT_URI, new String[]{"_id", BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, BlockedNumberContract.BlockedNumbers.COLUMN_E164_NUMBER}, null, null, null);
				if (query3 != null) {
					while (query3.moveToNext()) {
						// Index 1 is COLUMN_ORIGINAL_NUMBER only because of the projection order
						// above. Reordering the projection changes which column is read.
						String string6 = query3.getString(1);
						String findContactName = DialerUtils.findContactName(activity, string6);
						try {
							Cursor query4 = activity.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(string6)), new String[]{"_id", "number", "photo_uri"}, null, null, null);
							if (query4.moveToFirst()) {
								str = query4.getString(2);
								query4.close();
							} else {
								query4.close();
								str = null;
							}
						} catch (Exception e) {
							e.printStackTrace();
							str = null;
						}
						if (str != null) {
							uri = Uri.parse(str);
						} else {
							uri = null;
						}
						ArrayList items = (ArrayList) callTask.payload;
						BlockedContact blockedContact = new BlockedContact();
						blockedContact.photoUri = uri;
						blockedContact.name = findContactName;
						blockedContact.number = string6;
						items.add(blockedContact);
					}
					if (!query3.isClosed()) {
						query3.close();
					}
				}
				return new ListResult(new ArrayList());
			}

			default: {
				RequestHelper requestHelper3 = (RequestHelper) this.target;
				DetailPhoneCall activity = (DetailPhoneCall) requestHelper3.first;
				// Collects every non-empty email for the contact with no duplicate check. A
				// "Custom" type takes its label from data3, which may be null.
				Cursor query5 = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, "contact_id = ?", new String[]{(String) requestHelper3.second}, null);
				if (query5 != null && query5.getCount() > 0) {
					while (query5.moveToNext()) {
						String string7 = query5.getString(query5.getColumnIndex("data1"));
						if (!string7.equals("")) {
							String string8 = activity.getResources().getString(ContactsContract.CommonDataKinds.Email.getTypeLabelResource(query5.getInt(query5.getColumnIndex("data2"))));
							if (string8.equalsIgnoreCase("Custom")) {
								string8 = query5.getString(query5.getColumnIndex("data3"));
							}
							ContactDetail entry = new ContactDetail();
							entry.blocked = false;
							entry.value = string7;
							entry.label = string8;
							((ArrayList) requestHelper3.third).add(entry);
						}
					}
				}
				if (query5 != null) {
					query5.close();
				}
				return new ListResult(new ArrayList());
			}
		}
	}

	@Override
	public void onContactsLoaded(ArrayList arrayList, ArrayList arrayList2) {
		TabScreenConfig tabScreenConfig = ((TabScreenPhoneCall) this.target).recentsConfig;
		TabScreenPhoneCall tabScreenPhoneCall = (TabScreenPhoneCall) tabScreenConfig.activity;
		CallLogAdapter callLogAdapter = (CallLogAdapter) tabScreenConfig.firstAdapter;
		// Each adapter is built only once; later calls hand the new lists to the existing adapters.
		if (callLogAdapter == null) {
			((AutoRecyviewPhoneCall) tabScreenConfig.availableList).setEmptyView((LinearLayout) tabScreenConfig.availableEmptyLayout);
			((AutoRecyviewPhoneCall) tabScreenConfig.availableList).setLayoutManager(new LinearLayoutManager(1));
			DialogHelper.setupList((AutoRecyviewPhoneCall) tabScreenConfig.availableList);
			CallLogAdapter callLogAdapter2 = new CallLogAdapter(tabScreenPhoneCall, arrayList, true);
			tabScreenConfig.firstAdapter = callLogAdapter2;
			((AutoRecyviewPhoneCall) tabScreenConfig.availableList).setAdapter(callLogAdapter2);
		} else {
			callLogAdapter.items = new ArrayList(arrayList);
			callLogAdapter.notifyDataSetChanged();
		}
		if (((CallLogAdapter) tabScreenConfig.secondAdapter) == null) {
			((AutoRecyviewPhoneCall) tabScreenConfig.subscribedList).setEmptyView((LinearLayout) tabScreenConfig.subscribedEmptyLayout);
			((AutoRecyviewPhoneCall) tabScreenConfig.subscribedList).setLayoutManager(new LinearLayoutManager(1));
			DialogHelper.setupList((AutoRecyviewPhoneCall) tabScreenConfig.subscribedList);
			CallLogAdapter callLogAdapter3 = new CallLogAdapter(tabScreenPhoneCall, arrayList2, true);
			tabScreenConfig.secondAdapter = callLogAdapter3;
			((AutoRecyviewPhoneCall) tabScreenConfig.subscribedList).setAdapter(callLogAdapter3);
		} else {
			((CallLogAdapter) tabScreenConfig.secondAdapter).items = new ArrayList(arrayList2);
			((CallLogAdapter) tabScreenConfig.secondAdapter).notifyDataSetChanged();
		}
	}

	@Override
	public ContentPayload build() {
		return new ContentPayload(new ProxyTarget(((ContentInfo.Builder) this.target).build()));
	}

	@Override
	public void showTab(int identifier) {
		TabScreenConfig tabScreenConfig = (TabScreenConfig) this.target;
		// 0 selects the first frame and any other value selects the second. The incoming frame is
		// made visible before its fade-in starts so the 200 ms alpha animation can be seen. The
		// outgoing frame fades out over 250 ms.
		if (identifier == 0) {
			FrameLayout frameLayout = (FrameLayout) tabScreenConfig.availableFrame;
			frameLayout.setVisibility(0);
			frameLayout.animate().alpha(1.0f).setDuration(200).setListener(new FadeInAnimatorListener());
			FrameLayout frameLayout2 = (FrameLayout) tabScreenConfig.subscribedFrame;
			frameLayout2.animate().alpha(0.0f).setDuration(250).setListener(new AnimatorEndHider(frameLayout2, 1));
			return;
		}
		FrameLayout frameLayout3 = (FrameLayout) tabScreenConfig.subscribedFrame;
		frameLayout3.setVisibility(0);
		frameLayout3.animate().alpha(1.0f).setDuration(200).setListener(new FadeInAnimatorListener());
		FrameLayout frameLayout4 = (FrameLayout) tabScreenConfig.availableFrame;
		frameLayout4.animate().alpha(0.0f).setDuration(250).setListener(new AnimatorEndHider(frameLayout4, 1));
	}

	@Override
	public Object resolveAppSetId(TaskHandle task) {
		AppSetIdState appSetIdState = (AppSetIdState) this.target;
		// Only a failed, non-canceled task whose error is an ApiStatusException is rewritten.
		// Successful tasks, canceled tasks, other exception types and unlisted status codes are
		// returned unchanged.
		if (!task.isSuccessful() && !task.canceled) {
			Exception error = task.getError();
			if (error instanceof ApiStatusException) {
				int code = ((ApiStatusException) error).status.code;
				// These four codes go to the fallback source. 43000 and 15 become new failed tasks
				// carrying a readable message.
				if (code != 43001 && code != 43002 && code != 43003 && code != 17) {
					if (code == 43000) {
						Exception failure = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
						TaskHandle failedTask = new TaskHandle();
						failedTask.setError(failure);
						return failedTask;
					}
					if (code == 15) {
						Exception failure = new Exception("The operation to get app set ID timed out. Please try again later.");
						TaskHandle failedTask = new TaskHandle();
						failedTask.setError(failure);
						return failedTask;
					}
				} else {
					// These status codes fall back to the secondary source
					task = ((AppSetFallback) appSetIdState.fallback).fetch();
				}
			}
		}
		return task;
	}

	/**
	 * Exposes no extra node and always returns null.
	 */
	public AccessibilityNode getOptionalItem(int id) {
		return null;
	}

	@Override
	public ModelLoader createModelLoader(ModelLoaderRegistry modelLoaderRegistry) {
		// This presenter is passed as the AssetFetcherFactory, so createFetcher below supplies the
		// fetcher for each asset.
		return new AssetUriLoader((AssetManager) this.target, 0, this);
	}

	@Override
	public void setClipFlags(int flags) {
		ContentInfoApi.setFlags((ContentInfo.Builder) this.target, flags);
	}

	@Override
	public void setClipUri(Uri uri) {
		ContentInfoApi.setLinkUri((ContentInfo.Builder) this.target, uri);
	}

	@Override
	public Object buildConfig() {
		ConfigHolder holder = (ConfigHolder) this.target;
		Object obj = holder.first;
		Object obj2 = holder.second;
		Object obj3 = holder.third;
		Object obj4 = holder.fourth;
		Object obj5 = holder.fifth;
		Object obj6 = holder.sixth;
		Object obj7 = holder.seventh;
		// Argument order follows the holder's slots first to seventh. Filling the holder in a
		// different order breaks these casts.
		return new AppSetIdConfig((InstanceProvider) obj, (InstanceProvider) obj2, (InstanceProvider) obj3, (InstanceProvider) obj4,
				(ConfigProvider) obj5, (ConfigProvider) obj6, (TimeSource) obj7);
	}

	@Override
	public void onSelected(String contactId) {
		SearchBarController searchBarController = (SearchBarController) this.target;
		// getClass() throws NullPointerException here when target is null, failing before the
		// activity is read.
		searchBarController.getClass();
		Activity activity = searchBarController.activity;
		Intent intent = new Intent((Context) activity, DetailPhoneCall.class);
		intent.putExtra("contact_id", contactId);
		intent.putExtra("show_logs", false);
		intent.putExtra("title", "Contacts");
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.open_enter, R.anim.open_exit);
	}

	@Override
	public void setExtras(Bundle bundle) {
		ContentInfoApi.setExtras((ContentInfo.Builder) this.target, bundle);
	}

	@Override
	public com.bumptech.glide.load.data.e createFetcher(AssetManager assetManager, String str) {
		return new com.bumptech.glide.load.data.k_2(assetManager, str, 1);
	}

	@Override
	public void showBlockDialog(int option) {
		BlockCallPhoneCall blockCallPhoneCall = (BlockCallPhoneCall) this.target;
		// Option 0 opens the block-number dialog and option 1 opens the favorites screen. Any
		// other value does nothing.
		if (option == 0) {
			BlockCallHolder blockCallHolder = new BlockCallHolder(blockCallPhoneCall);
			View inflate = blockCallPhoneCall.getLayoutInflater().inflate(2131558480, null);
			DialogBuilder builder = new DialogBuilder(new ContextThemeWrapper(blockCallPhoneCall, 2131951616));
			DialogParams params = builder.params;
			params.title = "Block Call From";
			params.cancelable = true;
			AppDialog create = builder.create();
			DialogController controller = create.controller;
			controller.view = inflate;
			controller.spacingSpecified = false;
			create.show();
			TextInputLayout textInputLayout = (TextInputLayout) inflate.findViewById(R.id.mytextInputLayout);
			TextInputEditText textInputEditText = (TextInputEditText) inflate.findViewById(R.id.txt_number);
			((MaterialButton) inflate.findViewById(R.id.btn_block)).setOnClickListener(new BlockClickListener(textInputEditText, textInputLayout, create, blockCallHolder));
			((MaterialButton) inflate.findViewById(R.id.cancel)).setOnClickListener(new ActionClickListener(7, create));
		}
		if (option == 1) {
			blockCallPhoneCall.startActivity(new Intent(blockCallPhoneCall, FavoritePhoneCall.class));
		}
	}

	/**
	 * Handles no actions and always returns false.
	 */
	public boolean onPerformAction(int id, int action, Bundle bundle) {
		return false;
	}

	public AccessibilityNode getOptionalMenu(int id) {
		return null;
	}

	@Override
	public void o(Object obj) {
		JC listener = (aj) this.target;
		// Both callbacks call y1 while holding the same listener's lock, so a result and a failure
		// cannot be delivered at the same time.
		synchronized (listener) {
			listener.y1(new Vt(17, (AdPayload) obj));
		}
	}

	@Override
	public void w(Throwable th) {
		JC listener = (aj) this.target;
		// The message may be null when the throwable has none, and it is passed on as is.
		String message = th.getMessage();
		synchronized (listener) {
			listener.y1(new Fx(message, 5));
		}
	}

	public ContactsPresenter(int caseId) {
		this.caseId = caseId;
		switch (caseId) {
			case 2:
				// The pool is created with capacity 10.
				target = new ObjectPool(10);
				break;
			case 3:
				break;
			case 10:
				// API 26 and later gets the provider subclass for that level; older levels get the
				// base one.
				if (Build.VERSION.SDK_INT >= 26) {
					target = new NodeProviderApi26(this);
				} else {
					target = new NodeProviderBase(this);
				}
				break;
			default:
				Looper mainLooper = Looper.getMainLooper();
				Handler handler;
				// Builds an asynchronous main-thread Handler. From API 28 a helper does this;
				// below that the hidden three-argument constructor is reached by reflection, with
				// TRUE as its async flag.
				if (Build.VERSION.SDK_INT >= 28) {
					handler = AsyncHandlers.create(mainLooper);
				} else {
					try {
						handler = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE)
								.newInstance(new Object[]{mainLooper, null, Boolean.TRUE});
					} catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
						// If the constructor cannot be reached, this falls back to an ordinary
						// Handler that is not asynchronous.
						Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
						handler = new Handler(mainLooper);
					} catch (InvocationTargetException e) {
						// An exception thrown inside the constructor is rethrown unwrapped when it
						// is unchecked, and checked causes are wrapped in RuntimeException.
						Throwable cause = e.getCause();
						if (cause instanceof RuntimeException) {
							throw ((RuntimeException) cause);
						} else if (cause instanceof Error) {
							throw ((Error) cause);
						} else {
							throw new RuntimeException(cause);
						}
					}
				}
				target = handler;
				break;
		}
	}

	public ContactsPresenter(TextView textView) {
		this.caseId = 21;
		target = new TextViewHelper(textView);
	}

	public ContactsPresenter(Uri uri, ClipDescription clipDescription, Uri uri2) {
		this.caseId = 13;
		// API 25 and later uses the platform-backed wrapper; older levels keep the three values in
		// an InputContentBase.
		if (Build.VERSION.SDK_INT >= 25) {
			this.target = new InputContentApi25(uri, clipDescription, uri2);
		} else {
			this.target = new InputContentBase(uri, clipDescription, uri2);
		}
	}

	public ContactsPresenter(ClipData clipData, int flags) {
		this.caseId = 9;
		// Only instances made here hold a ContentInfo.Builder, so setClipFlags, setClipUri,
		// setExtras and build work only for case 9.
		this.target = ContentInfoApi.newBuilder(clipData, flags);
	}
}
