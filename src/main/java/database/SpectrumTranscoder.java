/*
 * Groups several separate roles in one class, with the role chosen by the constructor and recorded
 * in kind: an HTTP cache-storability check, picking the highest-version entry per requested name,
 * a tag store, two WorkManager dependency queries, logged Spectrum transcoding, a provider that
 * builds a BitmapManager or a ListScreen, and a task listener that unregisters a completion
 * source. The fields first and second hold collaborators whose types depend on the constructor
 * used. Each method casts them to the types it expects, so calling a method meant for another role
 * fails at a cast or a null dereference.
 */
package database;

import app.background.AppUtils;
import app.background.ContextHolder;
import app.dispatch3.MultiTypeHolder;
import app.di.Receiver;
import app.files.CompositeCallback;
import app.image.io.StringDecoder;

import output.FileImageSink;

import app.bitmap.BitmapCallback;
import bitmap.BitmapManager;

import logging.ImageDecodeOptions;

import results.ResultHandler;

import screen.EventTransport;
import screen.ListScreen;
import screen.ScreenComponent;
import screen.ScreenComponentFactory;

import query.NavPaddingObserver;

import dependency.DependencyAdapter;

import settings.ScreenSettings;

import tags.Tag;

import app.split.CheckedChangeListener;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import androidx.work.impl.WorkDatabase_Impl;

import com.facebook.spectrum.Configuration;
import com.facebook.spectrum.SpectrumException;
import com.facebook.spectrum.SpectrumHybrid;
import com.facebook.spectrum.SpectrumResult;
import com.facebook.spectrum.EncodedImageSource;
import com.facebook.spectrum.options.TranscodeOptions;
import com.facebook.spectrum.plugins.SpectrumPlugin;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.assetpacks.h0_2;
import com.google.android.play.core.assetpacks.i0;
import com.google.android.play.core.assetpacks.k0_2;
import com.google.android.play.core.assetpacks.l0_2;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.CacheControl;
import unreachable.okhttp3.Request;
import okhttp3.Response;

public final class SpectrumTranscoder implements Receiver, k0_2, OnCompleteListener {
   // Selects which role this instance plays; first and second hold the role's collaborators.
   public final int kind;
   public Object first;
   public Object second;

   public SpectrumTranscoder(int kind) {
      this.kind = kind;
   }

   /**
    * Generic form used for the roles whose collaborators are passed in directly, such as the
    * provider and listener roles read by get and onComplete.
    */
   public SpectrumTranscoder(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   public SpectrumTranscoder(ResultHandler handler) {
      this.kind = 9;
      this.second = Collections.synchronizedMap(new HashMap());
      this.first = handler;
   }

   /**
    * The DependencyAdapter is built over the same database that the two dependency queries below
    * read through first.
    */
   public SpectrumTranscoder(WorkDatabase_Impl database) {
      this.kind = 4;
      this.first = database;
      this.second = new DependencyAdapter(database);
   }

   /**
    * The Spectrum engine is created once here and reused for every transcode call on this
    * instance.
    */
   public SpectrumTranscoder(ImageDecodeOptions logger, Configuration configuration, SpectrumPlugin[] plugins) {
      this.kind = 7;
      this.first = new SpectrumHybrid(configuration, plugins);
      this.second = logger;
   }

   // Decides whether the response may be stored in the HTTP cache.
   public static boolean isCacheable(Response response, Request request) {
      int code = response.code();
      // Codes 200, 203, 204, 410, 414 and 501 skip the whole labelled block and go straight to the
      // no-store checks.
      if (code != 200 && code != 410 && code != 414 && code != 501 && code != 203 && code != 204) {
         cacheableByCode: {
            if (code != 307) {
               // 308, 404 and 405, like 300 and 301 in the switch, leave the block without the
               // freshness check. 302 and 307 fall through to it, and any other code returns
               // false.
               if (code != 308 && code != 404 && code != 405) {
                  switch(code) {
                  case 300:
                  case 301:
                     break cacheableByCode;
                  case 302:
                     break;
                  default:
                     return false;
                  }
               } else {
                  break cacheableByCode;
               }
            }

            // Temporary redirects are only cacheable with explicit freshness information.
            if (response.header("Expires") == null && response.cacheControl().maxAgeSeconds() == -1 && !response.cacheControl().isPublic() && !response.cacheControl().isPrivate()) {
               return false;
            }
         }
      }

      if (response.cacheControl().noStore()) {
         return false;
      } else {
         // The request's parsed CacheControl is memoised in field e. It is parsed from field c
         // only on first use, so later calls reuse the same object.
         CacheControl cached = request.e;
         CacheControl cacheControl = cached;
         if (cached == null) {
            cacheControl = CacheControl.parse(request.c);
            request.e = cacheControl;
         }

         boolean noStore = cacheControl.noStore();
         boolean cacheable = false;
         // Reached only when the response allows storing, so the result depends on the request
         // alone. For example, a 302 with max-age=60 and a request without no-store yields true.
         if (!noStore) {
            cacheable = true;
         }

         return cacheable;
      }
   }

   @Override
   public Object a() {
      l0_2 packs = (l0_2)this.first;
      HashMap latest = new HashMap();
      Iterator iterator = packs.c.values().iterator();

      // Keeps, per requested name, the entry with the highest version.
      while(iterator.hasNext()) {
         i0 entry = (i0)iterator.next();
         h0_2 state = entry.c;
         // Entries whose name is not in the list held in second are skipped, so those names never
         // appear in the returned map.
         List names = (List)this.second;
         String name = state.a;
         if (names.contains(name)) {
            i0 previous = (i0)latest.get(name);
            // A missing earlier entry counts as version -1, so the first matching entry with
            // version 0 or more is always stored.
            int previousVersion;
            if (previous == null) {
               previousVersion = -1;
            } else {
               previousVersion = previous.a;
            }

            // Strict comparison keeps the earlier entry on ties. Versions 2 then 5 keep 5, and 5
            // then 5 keep the first.
            if (previousVersion < entry.a) {
               latest.put(name, entry);
            }
         }
      }

      return latest;
   }

   public void addTag(Tag tag) {
      System.out.println("addTag==========");
      int id = tag.id;
      // Only a tag with id -1 goes into second, replacing any earlier one, so just the latest such
      // tag is kept. Other ids go into the HashMap in first, where a repeated id overwrites the
      // previous tag.
      if (id != -1) {
         ((HashMap)this.first).put(new Integer(id), tag);
      } else {
         this.second = tag;
      }

   }

   public void clear() {
      // Every role reads first or second, so any method called after this dereferences null.
      this.first = null;
      this.second = null;
   }

   public ArrayList getDependentWorkIds(String prerequisiteId) {
      NavPaddingObserver query = NavPaddingObserver.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
      // Binding NULL makes the SQL equality match no rows, so a null id yields an empty list.
      if (prerequisiteId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, prerequisiteId);
      }

      WorkDatabase_Impl database = (WorkDatabase_Impl)this.first;
      database.assertNotSuspendingTransaction();
      Cursor cursor = database.query(query);

      ArrayList result;
      try {
         ArrayList ids = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            ids.add(cursor.getString(0));
         }

         result = ids;
      } finally {
         cursor.close();
         query.release();
      }

      return result;
   }

   public boolean hasCompletedAllPrerequisites(String workSpecId) {
      // COUNT(*)=0 gives 1 when none of this work's prerequisites sits in a workspec row whose
      // state is not 2. That covers the case where all prerequisites are in state 2, and also work
      // with no dependency rows.
      NavPaddingObserver query = NavPaddingObserver.acquire(1, "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
      if (workSpecId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, workSpecId);
      }

      WorkDatabase_Impl database = (WorkDatabase_Impl)this.first;
      database.assertNotSuspendingTransaction();
      Cursor cursor = database.query(query);

      boolean completed;
      try {
         if (cursor.moveToFirst()) {
            if (cursor.getInt(0) != 0) {
               // Returning inside try still runs the finally block. An empty cursor or a 0 result
               // falls through to false.
               return true;
            }
         }

         completed = false;
      } finally {
         cursor.close();
         query.release();
      }

      return completed;
   }

   public void transcode(EncodedImageSource source, FileImageSink sink, TranscodeOptions options, String callerContext) throws SpectrumException {
      ImageDecodeOptions logger = (ImageDecodeOptions)this.second;
      // Request ids come from a counter shared by all instances, so the two log lines and the
      // onError and onFinish calls of one request can be matched up.
      int requestId = ImageDecodeOptions.requestCounter.getAndIncrement();
      Log.println(logger.logLevel, "SpectrumLogger", "requestid:" + requestId + ", options:" + options);
      Log.println(logger.logLevel, "SpectrumLogger", "requestid:" + requestId + ", callerContext: " + callerContext);
      Integer loggingContext = Integer.valueOf(requestId);
      SpectrumResult result = null;
      try {
         try {
            result = ((SpectrumHybrid)this.first).transcode(source.getInputStream(), (FileOutputStream)sink.stream, options);
         } finally {
            AppUtils.closeQuietly(source);
            AppUtils.closeQuietly(sink);
         }
      } catch (SpectrumException e) {
         logger.onError(loggingContext, e);
         throw e;
      } catch (Exception e) {
         logger.onError(loggingContext, e);
         throw new SpectrumException(e);
      } finally {
         // Always runs, with a null result when transcoding threw.
         logger.onFinish(loggingContext, result);
      }
   }

   @Override
   public Object get() {
      switch (this.kind) {
         case 1:
            Context context = (Context)((CompositeCallback)this.first).delegate;
            Object callback = ((ContextHolder)this.second).get();
            return new BitmapManager(context, (BitmapCallback)callback);
         // Every kind other than 1 takes this branch and builds a new ListScreen on each call.
         default:
            AppUtils utils = new AppUtils(23);
            StringDecoder decoder = new StringDecoder(0);
            Object component = ScreenComponentFactory.InstanceHolder.INSTANCE.get();
            Object transport = ((MultiTypeHolder)this.first).get();
            ScreenSettings settings = (ScreenSettings)this.second;
            return new ListScreen(utils, decoder, (ScreenComponent)component, (EventTransport)transport, settings);
      }
   }

   @Override
   public void onComplete(Task task) {
      CheckedChangeListener registry = (CheckedChangeListener)this.first;
      TaskCompletionSource source = (TaskCompletionSource)this.second;
      // The source is removed whatever the task's outcome. Holding the registry's lock keeps this
      // removal from overlapping other code that synchronizes on the same lock.
      synchronized(registry.lock) {
         registry.pendingSources.remove(source);
      }
   }
}
