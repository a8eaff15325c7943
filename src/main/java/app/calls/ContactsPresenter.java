/*
 * Bundles many unrelated roles into one class, where the final caseId says which role an instance
 * plays and target holds the object that role works on. Constructors set both, and each interface
 * method then casts target to the one type it expects, so calling a method on an instance built
 * for another role fails with a ClassCastException. The apply method switches on caseId to load a
 * contact's phone numbers or emails, block all of a contact's numbers, or list blocked numbers,
 * filling lists owned by target. Other methods fill call-log tabs, animate tab switches, map app
 * set ID errors, wrap a ContentInfo builder, start ad loads, and create or check a work-database
 * schema.
 */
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
 * Most interface methods ignore caseId and rely only on target's runtime type, so the constructor
 * used decides which of them can be called safely.
 */
public class ContactsPresenter implements Gw, Qw, ContentBuilder, LogsLoadedListener, TabSelectionListener,
		OptionSelectedListener, ResultFunction, SelectionCallback, ConfigFactory, TaskContinuation,
		ModelLoaderFactory, AssetFetcherFactory {
	// Selects which behaviour this instance implements
	public final int caseId;
	/**
	 * Public and reassignable; its type depends on the constructor. The caseId-only constructor
	 * leaves it null for 3, an ObjectPool for 2, a node provider for 10 and a main-looper Handler
	 * for any other value.
	 */
	public Object target;

	/**
	 * Stores both values as given without checking that target suits caseId; a mismatch only shows
	 * up later as a ClassCastException inside the method that casts it.
	 */
	public ContactsPresenter(int caseId, Object target) {
		this.caseId = caseId;
		this.target = target;
	}

	/**
	 * Runs each statement in order. IF NOT EXISTS makes a second call leave existing tables and
	 * indexes alone. Dependency names WorkSpec in its foreign keys before WorkSpec exists, which
	 * SQLite accepts because it only checks foreign keys when rows are written. ON DELETE CASCADE
	 * means deleting one WorkSpec row also removes its rows in Dependency, WorkTag, SystemIdInfo,
	 * WorkName and WorkProgress.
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
		// INSERT OR REPLACE keyed on id 42 keeps this table at a single row, however often
		// createTables runs.
		db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
		db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
	}

	/**
	 * Both checks must hold for the background path. If either value is false, the request object
	 * is built and started from the caller's thread instead. Casting to Boolean unboxes the value,
	 * so a null from either lookup throws NullPointerException.
	 */
	public static void loadAd(Context context, AdRequestConfig adRequestConfig, AdCallback callback) {
		z7.a(context);
		if ((Boolean) Z7.j.p()) {
			v7 flag = z7.sb;
			if ((Boolean) FlagRegistry.instance.store.get(flag)) {
				// The early return keeps the direct request below from running too, which would
				// start the same load twice.
				BackgroundExecutors.executor.execute(new DeferredTask(context, adRequestConfig, callback, 9, false));
				return;
			}
		}
		new Rb(context, 0, adRequestConfig.request).l(callback);
	}

	/**
	 * Compares each table's expected shape with what TableInfo.read finds, in the order
	 * Dependency, WorkSpec, WorkTag, SystemIdInfo, WorkName, WorkProgress, Preference. It returns
	 * at the first mismatch with both descriptions in the message, and returns success only when
	 * all seven match. These definitions must change in step with the SQL in createTables, or a
	 * fresh database fails its own check.
	 */
	public static ValidationResult validateTables(SqlDatabase db) {
		HashMap dependencyColumns = new HashMap(2);
		// The first Column argument is the column's position in the primary key, with 0 for
		// non-key columns. Dependency's key (work_spec_id, prerequisite_id) gives 1 and 2. The
		// last argument mirrors NOT NULL.
		dependencyColumns.put("work_spec_id", new Column(1, 1, "work_spec_id", "TEXT", null, true));
		dependencyColumns.put("prerequisite_id", new Column(2, 1, "prerequisite_id", "TEXT", null, true));
		HashSet dependencyForeignKeys = new HashSet(2);
		dependencyForeignKeys.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
		dependencyForeignKeys.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
		HashSet dependencyIndices = new HashSet(2);
		dependencyIndices.add(new Index("index_Dependency_work_spec_id", Arrays.asList("work_spec_id"), false));
		dependencyIndices.add(new Index("index_Dependency_prerequisite_id", Arrays.asList("prerequisite_id"), false));
		TableInfo expectedDependency = new TableInfo("Dependency", dependencyColumns, dependencyForeignKeys, dependencyIndices);
		TableInfo foundDependency = TableInfo.read(db, "Dependency");
		if (!expectedDependency.equals(foundDependency)) {
			return new ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + expectedDependency + "\n Found:\n" + foundDependency);
		}
		HashMap workSpecColumns = new HashMap(25);
		workSpecColumns.put("id", new Column(1, 1, "id", "TEXT", null, true));
		workSpecColumns.put("state", new Column(0, 1, "state", "INTEGER", null, true));
		workSpecColumns.put("worker_class_name", new Column(0, 1, "worker_class_name", "TEXT", null, true));
		// false here matches the nullable input_merger_class_name in the CREATE statement, as with
		// required_network_type and content_uri_triggers below.
		workSpecColumns.put("input_merger_class_name", new Column(0, 1, "input_merger_class_name", "TEXT", null, false));
		workSpecColumns.put("input", new Column(0, 1, "input", "BLOB", null, true));
		workSpecColumns.put("output", new Column(0, 1, "output", "BLOB", null, true));
		workSpecColumns.put("initial_delay", new Column(0, 1, "initial_delay", "INTEGER", null, true));
		workSpecColumns.put("interval_duration", new Column(0, 1, "interval_duration", "INTEGER", null, true));
		workSpecColumns.put("flex_duration", new Column(0, 1, "flex_duration", "INTEGER", null, true));
		workSpecColumns.put("run_attempt_count", new Column(0, 1, "run_attempt_count", "INTEGER", null, true));
		workSpecColumns.put("backoff_policy", new Column(0, 1, "backoff_policy", "INTEGER", null, true));
		workSpecColumns.put("backoff_delay_duration", new Column(0, 1, "backoff_delay_duration", "INTEGER", null, true));
		workSpecColumns.put("period_start_time", new Column(0, 1, "period_start_time", "INTEGER", null, true));
		workSpecColumns.put("minimum_retention_duration", new Column(0, 1, "minimum_retention_duration", "INTEGER", null, true));
		workSpecColumns.put("schedule_requested_at", new Column(0, 1, "schedule_requested_at", "INTEGER", null, true));
		workSpecColumns.put("run_in_foreground", new Column(0, 1, "run_in_foreground", "INTEGER", null, true));
		workSpecColumns.put("out_of_quota_policy", new Column(0, 1, "out_of_quota_policy", "INTEGER", null, true));
		workSpecColumns.put("required_network_type", new Column(0, 1, "required_network_type", "INTEGER", null, false));
		workSpecColumns.put("requires_charging", new Column(0, 1, "requires_charging", "INTEGER", null, true));
		workSpecColumns.put("requires_device_idle", new Column(0, 1, "requires_device_idle", "INTEGER", null, true));
		workSpecColumns.put("requires_battery_not_low", new Column(0, 1, "requires_battery_not_low", "INTEGER", null, true));
		workSpecColumns.put("requires_storage_not_low", new Column(0, 1, "requires_storage_not_low", "INTEGER", null, true));
		workSpecColumns.put("trigger_content_update_delay", new Column(0, 1, "trigger_content_update_delay", "INTEGER", null, true));
		workSpecColumns.put("trigger_max_content_delay", new Column(0, 1, "trigger_max_content_delay", "INTEGER", null, true));
		workSpecColumns.put("content_uri_triggers", new Column(0, 1, "content_uri_triggers", "BLOB", null, false));
		// WorkSpec declares no foreign keys, so an empty set is expected; an extra key found in
		// the database would still make equals fail.
		HashSet workSpecForeignKeys = new HashSet(0);
		HashSet workSpecIndices = new HashSet(2);
		workSpecIndices.add(new Index("index_WorkSpec_schedule_requested_at", Arrays.asList("schedule_requested_at"), false));
		workSpecIndices.add(new Index("index_WorkSpec_period_start_time", Arrays.asList("period_start_time"), false));
		TableInfo expectedWorkSpec = new TableInfo("WorkSpec", workSpecColumns, workSpecForeignKeys, workSpecIndices);
		TableInfo foundWorkSpec = TableInfo.read(db, "WorkSpec");
		if (!expectedWorkSpec.equals(foundWorkSpec)) {
			return new ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + expectedWorkSpec + "\n Found:\n" + foundWorkSpec);
		}
		HashMap workTagColumns = new HashMap(2);
		workTagColumns.put("tag", new Column(1, 1, "tag", "TEXT", null, true));
		workTagColumns.put("work_spec_id", new Column(2, 1, "work_spec_id", "TEXT", null, true));
		HashSet workTagForeignKeys = new HashSet(1);
		workTagForeignKeys.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
		HashSet workTagIndices = new HashSet(1);
		workTagIndices.add(new Index("index_WorkTag_work_spec_id", Arrays.asList("work_spec_id"), false));
		TableInfo expectedWorkTag = new TableInfo("WorkTag", workTagColumns, workTagForeignKeys, workTagIndices);
		TableInfo foundWorkTag = TableInfo.read(db, "WorkTag");
		if (!expectedWorkTag.equals(foundWorkTag)) {
			return new ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + expectedWorkTag + "\n Found:\n" + foundWorkTag);
		}
		HashMap systemIdInfoColumns = new HashMap(2);
		systemIdInfoColumns.put("work_spec_id", new Column(1, 1, "work_spec_id", "TEXT", null, true));
		systemIdInfoColumns.put("system_id", new Column(0, 1, "system_id", "INTEGER", null, true));
		HashSet systemIdInfoForeignKeys = new HashSet(1);
		systemIdInfoForeignKeys.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
		HashSet systemIdInfoIndices = new HashSet(0);
		TableInfo expectedSystemIdInfo = new TableInfo("SystemIdInfo", systemIdInfoColumns, systemIdInfoForeignKeys, systemIdInfoIndices);
		TableInfo foundSystemIdInfo = TableInfo.read(db, "SystemIdInfo");
		if (!expectedSystemIdInfo.equals(foundSystemIdInfo)) {
			return new ValidationResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + expectedSystemIdInfo + "\n Found:\n" + foundSystemIdInfo);
		}
		HashMap workNameColumns = new HashMap(2);
		workNameColumns.put("name", new Column(1, 1, "name", "TEXT", null, true));
		workNameColumns.put("work_spec_id", new Column(2, 1, "work_spec_id", "TEXT", null, true));
		HashSet workNameForeignKeys = new HashSet(1);
		workNameForeignKeys.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
		HashSet workNameIndices = new HashSet(1);
		workNameIndices.add(new Index("index_WorkName_work_spec_id", Arrays.asList("work_spec_id"), false));
		TableInfo expectedWorkName = new TableInfo("WorkName", workNameColumns, workNameForeignKeys, workNameIndices);
		TableInfo foundWorkName = TableInfo.read(db, "WorkName");
		if (!expectedWorkName.equals(foundWorkName)) {
			return new ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + expectedWorkName + "\n Found:\n" + foundWorkName);
		}
		HashMap workProgressColumns = new HashMap(2);
		workProgressColumns.put("work_spec_id", new Column(1, 1, "work_spec_id", "TEXT", null, true));
		workProgressColumns.put("progress", new Column(0, 1, "progress", "BLOB", null, true));
		HashSet workProgressForeignKeys = new HashSet(1);
		workProgressForeignKeys.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
		HashSet workProgressIndices = new HashSet(0);
		TableInfo expectedWorkProgress = new TableInfo("WorkProgress", workProgressColumns, workProgressForeignKeys, workProgressIndices);
		TableInfo foundWorkProgress = TableInfo.read(db, "WorkProgress");
		if (!expectedWorkProgress.equals(foundWorkProgress)) {
			return new ValidationResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + expectedWorkProgress + "\n Found:\n" + foundWorkProgress);
		}
		HashMap preferenceColumns = new HashMap(2);
		preferenceColumns.put("key", new Column(1, 1, "key", "TEXT", null, true));
		preferenceColumns.put("long_value", new Column(0, 1, "long_value", "INTEGER", null, false));
		HashSet preferenceForeignKeys = new HashSet(0);
		HashSet preferenceIndices = new HashSet(0);
		TableInfo expectedPreference = new TableInfo("Preference", preferenceColumns, preferenceForeignKeys, preferenceIndices);
		TableInfo foundPreference = TableInfo.read(db, "Preference");
		if (!expectedPreference.equals(foundPreference)) {
			return new ValidationResult(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + expectedPreference + "\n Found:\n" + foundPreference);
		}
		// A null message goes with success; callers should read the message only when the flag is
		// false.
		return new ValidationResult(true, null);
	}

	/**
	 * Requires target to be an AdQueryService. The query asks for a banner with an empty Bundle
	 * and null or zero for every other option, then returns the object unwrapped from the result's
	 * holder.
	 */
	@Override
	public ObjectWrapper a_6() {
		AdQueryService service = (AdQueryService) this.target;
		return (ObjectWrapper) service.buildQuery(service.context, null, "BANNER", null, null, 0, null, new Bundle(), null).holder.unwrap();
	}

	/**
	 * Runs blocking ContentResolver queries, so it belongs off the main thread. Cases 15, 16 and
	 * 17 are explicit; every other caseId takes the email branch. The ListResult returned by each
	 * branch is a new empty list, and the useful data lands in a list held by target.
	 */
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
				Cursor cursor = activity.getContentResolver().query(ContactsContract.Data.CONTENT_URI, null, "contact_id = ? AND mimetype = 'vnd.android.cursor.item/phone_v2'", new String[]{(String) loader.contactId}, "UPPER(display_name) ASC");
				if (cursor != null && cursor.getCount() > 0) {
					while (cursor.moveToNext()) {
						String number = cursor.getString(cursor.getColumnIndex("data1"));
						String accountType = cursor.getString(cursor.getColumnIndex("account_type"));
						// Rows are skipped when the number or account type is null, or when the
						// account type contains a fixed package name, so those accounts never add
						// numbers.
						if (!(number == null || accountType == null || accountType.contains("com.whatsapp"))) {
							String photoUri = cursor.getString(cursor.getColumnIndex("photo_uri"));
							if (photoUri != null) {
								try {
									// Load the contact photo synchronously as a bitmap
									com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.d(activity.getApplicationContext());
									com.bumptech.glide.RequestBuilder requestBuilder = new com.bumptech.glide.RequestBuilder(requestManager.q, requestManager, Bitmap.class, requestManager.r).a(com.bumptech.glide.RequestManager.A_3).G(photoUri);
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
							// loaded only moves from false to true. One starred row is enough, and
							// no later row resets it.
							int starred = cursor.getInt(cursor.getColumnIndex("starred"));
							if (!loader.loaded && starred == 1) {
								loader.loaded = true;
							}
							// Overwritten for each accepted row, so the lookup value from the last
							// accepted row is kept.
							loader.name = cursor.getString(cursor.getColumnIndex("lookup"));
							if (!number.equals("")) {
								// blocked starts as the isDefaultDialer result and is replaced by
								// the per-number lookup only when that is true. If the first check
								// fails, every number is recorded as not blocked.
								boolean blocked = com.bumptech.glide.DefaultDialerCheck.isDefaultDialer(activity);
								if (blocked) {
									blocked = DialerUtils.isNumberBlocked(activity, number);
								}
								// data2 selects a platform type label. A label of "Custom" in any
								// case is swapped for the user text in data3, and a missing data3
								// falls back to "Custom". For example, a custom-type row with null
								// data3 gets the label "Custom".
								String label = activity.getResources().getString(ContactsContract.CommonDataKinds.Phone.getTypeLabelResource(cursor.getInt(cursor.getColumnIndex("data2"))));
								if (label.equalsIgnoreCase("Custom")) {
									label = cursor.getString(cursor.getColumnIndex("data3"));
								}
								if (label == null) {
									label = "Custom";
								}
								boolean duplicate = false;
								int index = 0;
								while (true) {
									if (index >= numbers.size()) {
										break;
									}
									// Whitespace is stripped from both sides and the comparison
									// ignores case. The label must also match exactly, so "555
									// 0100"/Mobile duplicates "5550100"/Mobile, while
									// "5550100"/Work is still added. The scan continues past a
									// match to the end of the list.
									if (((ContactDetail) numbers.get(index)).value.replaceAll("\\s+", "").equalsIgnoreCase(number.replaceAll("\\s+", "")) && ((ContactDetail) numbers.get(index)).label.equals(label)) {
										duplicate = true;
									}
									index++;
								}
								if (!duplicate) {
									numbers.add(new ContactDetail(number, label, blocked));
								}
							}
						}
					}
				}
				// Closed after the loop too, so a cursor with zero rows is released as well.
				if (cursor != null) {
					cursor.close();
				}
				// The list returned here is always empty. The real output is the side effect on
				// loader.details.
				return new ListResult(new ArrayList());
			}

			case 16: {
				RequestHelper requestHelper = (RequestHelper) this.target;
				ArrayList numbers = (ArrayList) requestHelper.third;
				Activity activity = (Activity) requestHelper.first;
				// Phone rows of the contact whose id is in second. Numbers found go into the list
				// held in third.
				Cursor cursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{(String) requestHelper.second}, null);
				if (cursor != null && cursor.getCount() > 0) {
					while (cursor.moveToNext()) {
						String number = cursor.getString(cursor.getColumnIndex("data1"));
						if (!number.equals("")) {
							boolean duplicate = false;
							int index = 0;
							while (true) {
								if (index >= numbers.size()) {
									break;
								}
								// Unlike case 15, only the number is compared, ignoring whitespace
								// and case. The same number under two labels counts as one.
								if (((ContactDetail) numbers.get(index)).value.replaceAll("\\s+", "").equalsIgnoreCase(number.replaceAll("\\s+", ""))) {
									duplicate = true;
								}
								index++;
							}
							// Each number not yet in the list is added with no label and is passed
							// to blockNumber once. For rows "555 0100" and "5550100", only the
							// first is added and blocked. Numbers already in the list before this
							// call are not blocked again.
							if (!duplicate) {
								numbers.add(new ContactDetail(number, null, false));
								DialerUtils.blockNumber(activity, number);
							}
						}
					}
				}
				if (cursor != null) {
					cursor.close();
				}
				return new ListResult(new ArrayList());
			}

			case 17: {
				Uri photo;
				String photoUri;
				CallTask callTask = (CallTask) this.target;
				BlockCallPhoneCall activity = (BlockCallPhoneCall) callTask.target;
				// Lists every entry in the blocked-numbers provider. The projection order matters,
				// because index 1 below is COLUMN_ORIGINAL_NUMBER, so the number as originally
				// stored is used rather than the E164 form.
				Cursor cursor = activity.getContentResolver().query(BlockedNumberContract.BlockedNumbers.CONTENT_URI, new String[]{"_id", BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, BlockedNumberContract.BlockedNumbers.COLUMN_E164_NUMBER}, null, null, null);
				if (cursor != null) {
					while (cursor.moveToNext()) {
						String number = cursor.getString(1);
						String name = DialerUtils.findContactName(activity, number);
						try {
							// A per-number lookup for a contact photo; column 2 of this projection
							// is photo_uri. Any exception, including a null cursor from the query,
							// is caught and leaves the entry without a photo instead of stopping
							// the loop.
							Cursor photoCursor = activity.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)), new String[]{"_id", "number", "photo_uri"}, null, null, null);
							if (photoCursor.moveToFirst()) {
								photoUri = photoCursor.getString(2);
								photoCursor.close();
							} else {
								photoCursor.close();
								photoUri = null;
							}
						} catch (Exception e) {
							e.printStackTrace();
							photoUri = null;
						}
						if (photoUri != null) {
							photo = Uri.parse(photoUri);
						} else {
							photo = null;
						}
						// One BlockedContact is appended per provider row, with no duplicate
						// check. Calling this twice on the same CallTask therefore lists each
						// blocked number twice.
						ArrayList items = (ArrayList) callTask.payload;
						BlockedContact blockedContact = new BlockedContact();
						blockedContact.photoUri = photo;
						blockedContact.name = name;
						blockedContact.number = number;
						items.add(blockedContact);
					}
					// Only reached when the query returned a cursor; a null cursor adds nothing to
					// the payload.
					if (!cursor.isClosed()) {
						cursor.close();
					}
				}
				return new ListResult(new ArrayList());
			}

			default: {
				// Email branch, reached for any caseId other than 15, 16 or 17. target must be a
				// RequestHelper whose first is a DetailPhoneCall, second the contact id and third
				// the list to fill.
				RequestHelper requestHelper = (RequestHelper) this.target;
				DetailPhoneCall activity = (DetailPhoneCall) requestHelper.first;
				Cursor cursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, "contact_id = ?", new String[]{(String) requestHelper.second}, null);
				if (cursor != null && cursor.getCount() > 0) {
					while (cursor.moveToNext()) {
						String email = cursor.getString(cursor.getColumnIndex("data1"));
						if (!email.equals("")) {
							// Same type-label rule as the phone branch, except that a custom type
							// with null data3 leaves the label null, since no "Custom" fallback
							// follows. Emails are added without any duplicate check.
							String label = activity.getResources().getString(ContactsContract.CommonDataKinds.Email.getTypeLabelResource(cursor.getInt(cursor.getColumnIndex("data2"))));
							if (label.equalsIgnoreCase("Custom")) {
								label = cursor.getString(cursor.getColumnIndex("data3"));
							}
							ContactDetail entry = new ContactDetail();
							entry.blocked = false;
							entry.value = email;
							entry.label = label;
							((ArrayList) requestHelper.third).add(entry);
						}
					}
				}
				if (cursor != null) {
					cursor.close();
				}
				return new ListResult(new ArrayList());
			}
		}
	}

	@Override
	public void onContactsLoaded(ArrayList all, ArrayList missed) {
		// target must be a TabScreenPhoneCall. The all list feeds the available list and
		// firstAdapter, and the missed list feeds the subscribed list and secondAdapter.
		TabScreenConfig tabScreenConfig = ((TabScreenPhoneCall) this.target).recentsConfig;
		TabScreenPhoneCall tabScreenPhoneCall = (TabScreenPhoneCall) tabScreenConfig.activity;
		CallLogAdapter callLogAdapter = (CallLogAdapter) tabScreenConfig.firstAdapter;
		// Each adapter is built only once; later calls hand the new lists to the existing adapters.
		if (callLogAdapter == null) {
			((AutoRecyviewPhoneCall) tabScreenConfig.availableList).setEmptyView((LinearLayout) tabScreenConfig.availableEmptyLayout);
			((AutoRecyviewPhoneCall) tabScreenConfig.availableList).setLayoutManager(new LinearLayoutManager(1));
			DialogHelper.setupList((AutoRecyviewPhoneCall) tabScreenConfig.availableList);
			CallLogAdapter allAdapter = new CallLogAdapter(tabScreenPhoneCall, all, true);
			tabScreenConfig.firstAdapter = allAdapter;
			((AutoRecyviewPhoneCall) tabScreenConfig.availableList).setAdapter(allAdapter);
		} else {
			// On updates the adapter gets a fresh copy, so later changes to the caller's list do
			// not reach it until the next call. notifyDataSetChanged then redraws every row.
			callLogAdapter.items = new ArrayList(all);
			callLogAdapter.notifyDataSetChanged();
		}
		if (tabScreenConfig.secondAdapter == null) {
			((AutoRecyviewPhoneCall) tabScreenConfig.subscribedList).setEmptyView((LinearLayout) tabScreenConfig.subscribedEmptyLayout);
			((AutoRecyviewPhoneCall) tabScreenConfig.subscribedList).setLayoutManager(new LinearLayoutManager(1));
			DialogHelper.setupList((AutoRecyviewPhoneCall) tabScreenConfig.subscribedList);
			CallLogAdapter missedAdapter = new CallLogAdapter(tabScreenPhoneCall, missed, true);
			tabScreenConfig.secondAdapter = missedAdapter;
			((AutoRecyviewPhoneCall) tabScreenConfig.subscribedList).setAdapter(missedAdapter);
		} else {
			((CallLogAdapter) tabScreenConfig.secondAdapter).items = new ArrayList(missed);
			((CallLogAdapter) tabScreenConfig.secondAdapter).notifyDataSetChanged();
		}
	}

	@Override
	public ContentPayload build() {
		// Builds the platform ContentInfo from the builder's current values and wraps it, so
		// setters must run before this call to take effect. ContentInfo is a platform class from
		// API 31.
		return new ContentPayload(new ProxyTarget(((ContentInfo.Builder) this.target).build()));
	}

	/**
	 * Identifier 0 shows the available frame; any other value, such as 1 or 3, shows the
	 * subscribed frame. The frame being shown is made VISIBLE before its 200 ms fade to full alpha
	 * so the fade can be seen. The other frame fades to alpha 0 over 250 ms, with an
	 * AnimatorEndHider given that frame and 1.
	 */
	@Override
	public void showTab(int identifier) {
		TabScreenConfig tabScreenConfig = (TabScreenConfig) this.target;
		if (identifier == 0) {
			FrameLayout shownFrame = (FrameLayout) tabScreenConfig.availableFrame;
			shownFrame.setVisibility(View.VISIBLE);
			shownFrame.animate().alpha(1.0f).setDuration(200).setListener(new FadeInAnimatorListener());
			FrameLayout hiddenFrame = (FrameLayout) tabScreenConfig.subscribedFrame;
			hiddenFrame.animate().alpha(0.0f).setDuration(250).setListener(new AnimatorEndHider(hiddenFrame, 1));
			return;
		}
		FrameLayout shownFrame = (FrameLayout) tabScreenConfig.subscribedFrame;
		shownFrame.setVisibility(View.VISIBLE);
		shownFrame.animate().alpha(1.0f).setDuration(200).setListener(new FadeInAnimatorListener());
		FrameLayout hiddenFrame = (FrameLayout) tabScreenConfig.availableFrame;
		hiddenFrame.animate().alpha(0.0f).setDuration(250).setListener(new AnimatorEndHider(hiddenFrame, 1));
	}

	@Override
	public Object resolveAppSetId(TaskHandle task) {
		AppSetIdState appSetIdState = (AppSetIdState) this.target;
		// Successful or canceled tasks, and failures whose error is not an ApiStatusException, are
		// returned unchanged.
		if (!task.isSuccessful() && !task.canceled) {
			Exception error = task.getError();
			if (error instanceof ApiStatusException) {
				int code = ((ApiStatusException) error).status.code;
				// Codes 43001, 43002, 43003 and 17 go to the fallback source. 43000 and 15 become
				// new failed tasks carrying a readable message. Any other code, say 8, returns the
				// original failed task as is.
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
	 * Always null, so no extra node is supplied for any id.
	 */
	public AccessibilityNode getOptionalItem(int id) {
		return null;
	}

	@Override
	public ModelLoader createModelLoader(ModelLoaderRegistry modelLoaderRegistry) {
		// Passes this instance as the loader's fetcher factory, so fetchers for the loader come
		// from createFetcher below, using the same AssetManager held in target.
		return new AssetUriLoader((AssetManager) this.target, 0, this);
	}

	@Override
	public void setClipFlags(int flags) {
		// Like setClipUri and setExtras, this changes only the builder held in target and affects
		// ContentInfo objects built after the call.
		ContentInfoApi.setFlags((ContentInfo.Builder) this.target, flags);
	}

	@Override
	public void setClipUri(Uri uri) {
		ContentInfoApi.setLinkUri((ContentInfo.Builder) this.target, uri);
	}

	@Override
	public Object buildConfig() {
		// Reads the holder's seven slots in fixed order: four InstanceProviders, two
		// ConfigProviders, then a TimeSource. A wrong type in any slot throws ClassCastException,
		// and each call builds a new config.
		ConfigHolder holder = (ConfigHolder) this.target;
		return new AppSetIdConfig((InstanceProvider) holder.first, (InstanceProvider) holder.second, (InstanceProvider) holder.third, (InstanceProvider) holder.fourth,
				(ConfigProvider) holder.fifth, (ConfigProvider) holder.sixth, (TimeSource) holder.seventh);
	}

	@Override
	public void onSelected(String contactId) {
		SearchBarController searchBarController = (SearchBarController) this.target;
		// The result is discarded; the call throws NullPointerException when target is null,
		// before any Intent is built.
		searchBarController.getClass();
		Activity activity = searchBarController.activity;
		Intent intent = new Intent(activity, DetailPhoneCall.class);
		intent.putExtra("contact_id", contactId);
		intent.putExtra("show_logs", false);
		intent.putExtra("title", "Contacts");
		// overridePendingTransition must follow startActivity directly to apply the custom
		// animations to this transition.
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.open_enter, R.anim.open_exit);
	}

	@Override
	public void setExtras(Bundle bundle) {
		ContentInfoApi.setExtras((ContentInfo.Builder) this.target, bundle);
	}

	@Override
	public com.bumptech.glide.load.data.e createFetcher(AssetManager assetManager, String path) {
		// Each asset path gets a new fetcher built from the given AssetManager and the path, with
		// 1 passed as its third argument.
		return new com.bumptech.glide.load.data.k_2(assetManager, path, 1);
	}

	@Override
	public void showBlockDialog(int option) {
		// Option 0 opens the block-number dialog, option 1 opens FavoritePhoneCall, and any other
		// value does nothing.
		BlockCallPhoneCall blockCallPhoneCall = (BlockCallPhoneCall) this.target;
		if (option == 0) {
			BlockCallHolder blockCallHolder = new BlockCallHolder(blockCallPhoneCall);
			View dialogView = blockCallPhoneCall.getLayoutInflater().inflate(2131558480, null);
			DialogBuilder builder = new DialogBuilder(new ContextThemeWrapper(blockCallPhoneCall, 2131951616));
			DialogParams params = builder.params;
			params.title = "Block Call From";
			params.cancelable = true;
			AppDialog dialog = builder.create();
			DialogController controller = dialog.controller;
			controller.view = dialogView;
			controller.spacingSpecified = false;
			// The inputs and buttons are looked up on dialogView itself, which the dialog now
			// holds as its content. The block button gets the field, its layout, the dialog and
			// the holder; the cancel button gets only the dialog.
			dialog.show();
			TextInputLayout textInputLayout = (TextInputLayout) dialogView.findViewById(R.id.mytextInputLayout);
			TextInputEditText textInputEditText = (TextInputEditText) dialogView.findViewById(R.id.txt_number);
			((MaterialButton) dialogView.findViewById(R.id.btn_block)).setOnClickListener(new BlockClickListener(textInputEditText, textInputLayout, dialog, blockCallHolder));
			((MaterialButton) dialogView.findViewById(R.id.cancel)).setOnClickListener(new ActionClickListener(7, dialog));
		}
		if (option == 1) {
			blockCallPhoneCall.startActivity(new Intent(blockCallPhoneCall, FavoritePhoneCall.class));
		}
	}

	public boolean onPerformAction(int id, int action, Bundle bundle) {
		// Always false, so every accessibility action is reported as not handled.
		return false;
	}

	public AccessibilityNode getOptionalMenu(int id) {
		return null;
	}

	@Override
	public void o(Object result) {
		JC listener = (aj) this.target;
		// Both this callback and w lock the same target object, so their calls to y1 on it never
		// overlap.
		synchronized (listener) {
			listener.y1(new Vt(17, (AdPayload) result));
		}
	}

	@Override
	public void w(Throwable error) {
		JC listener = (aj) this.target;
		// getMessage can be null, and the value is passed on unchanged.
		String message = error.getMessage();
		synchronized (listener) {
			listener.y1(new Fx(message, 5));
		}
	}

	public ContactsPresenter(int caseId) {
		this.caseId = caseId;
		// Picks target from caseId alone. Case 10 hands this instance to the node provider, which
		// is why the null-returning accessibility methods above exist on this class.
		switch (caseId) {
			case 2:
				target = new ObjectPool(10);
				break;
			case 3:
				break;
			case 10:
				// API 26 and later get NodeProviderApi26; older levels get NodeProviderBase.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					target = new NodeProviderApi26(this);
				} else {
					target = new NodeProviderBase(this);
				}
				break;
			default:
				Looper mainLooper = Looper.getMainLooper();
				Handler handler;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
					// From API 28 AsyncHandlers.create builds the main-looper Handler. Older
					// levels reach the three-argument constructor Handler(Looper, Callback,
					// boolean), which is not public API, through reflection, passing true.
					handler = AsyncHandlers.create(mainLooper);
				} else {
					try {
						handler = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE)
								.newInstance(new Object[]{mainLooper, null, Boolean.TRUE});
					} catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
						// Lookup or access failures fall back to a plain main-looper Handler built
						// without the true flag, and a warning is logged instead of an error being
						// thrown.
						Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
						handler = new Handler(mainLooper);
					} catch (InvocationTargetException e) {
						// Exceptions thrown inside the constructor are unwrapped. A
						// RuntimeException or Error is rethrown as is, and any checked cause is
						// wrapped in a RuntimeException.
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
		// caseId is fixed at 21 whatever the TextView, and target is a TextViewHelper around it.
		this.caseId = 21;
		target = new TextViewHelper(textView);
	}

	public ContactsPresenter(Uri contentUri, ClipDescription description, Uri linkUri) {
		// caseId is fixed at 13; target holds the content URI, description and link URI.
		this.caseId = 13;
		// API 25 and later uses the platform-backed wrapper; older levels keep the three values in
		// an InputContentBase.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
			this.target = new InputContentApi25(contentUri, description, linkUri);
		} else {
			this.target = new InputContentBase(contentUri, description, linkUri);
		}
	}

	public ContactsPresenter(ClipData clipData, int flags) {
		this.caseId = 9;
		// caseId is fixed at 9. The builder stored here is what build, setClipFlags, setClipUri
		// and setExtras cast target to.
		this.target = ContentInfoApi.newBuilder(clipData, flags);
	}
}
