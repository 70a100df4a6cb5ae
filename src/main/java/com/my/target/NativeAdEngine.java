/*
 * Runs one native ad from setup to clicks. The constructor builds a media engine and a view
 * controller from the ad data. registerView binds the ad into a host view tree, onShown and
 * trackVisibleCards report impressions, and handleClick forwards clicks. The nested
 * NativeCardListener is handed to the view controller and routes its callbacks for show, card
 * clicks, card render and visibility, video play and video error back into the engine. The engine
 * keeps the shown flag and the renderedCards and shownCards lists so that each card's "render" and
 * "show" events are sent at most once.
 */
package com.my.target;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import actions.FallbackClickAction;
import actions.IconLoadAction;
import actions.ImageLoadAction;
import actions.MediaClickAction;
import ads.NativeAd;
import appwall.AppwallAd;
import app.appwall.ConfigParams;
import core.AdData;
import core.AdEngine;
import core.Card;
import core.CardImpl;
import core.ChoicesData;
import core.Flags;
import core.OperationTracker;
import core.ParamReader;
import core.PromoCardsView;
import core.StatsSender;
import core.TaskRunner;
import core.Utils;
import core.VideoBanner;
import core.ViewOptions;
import core.ViewabilityTracker;
import listeners.VideoClickAction;
import log.Logger;
import media.ImageData;
import media.VideoData;
import promo.PromoController;
import tasks.ContextTask;
import text.Messages;

import com.my.target.nativeads.views.IconAdView;
import com.my.target.nativeads.views.MediaAdView;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

public final class NativeAdEngine implements AdEngine {
    public final NativeAd adConfig;
    public final Z_2 nativeEngine;
    public final v0_2 viewController;
    /**
     * Cards that have already sent a "render" event. NativeCardListener.c checks this list so each
     * card is reported once for the life of this engine.
     */
    public final ArrayList<CardImpl> renderedCards = new ArrayList<>();
    /**
     * Cards that have already sent a "show" event. trackVisibleCards checks this list with
     * contains(), so repeated visibility reports for the same card are ignored.
     */
    public final ArrayList<CardImpl> shownCards = new ArrayList<>();
    public final AdData ad;
    public final ConfigParams stats;
    /**
     * Set by the first onShown call and never cleared here. It limits the show callback to one
     * call, and trackVisibleCards does nothing while it is false.
     */
    public boolean shown;
    public final y_2 clickHandler;

    public NativeAdEngine(NativeAd adConfig, AdData ad, Context context) {
        clickHandler = new y_2();
        this.adConfig = adConfig;
        this.ad = ad;
        stats = new ConfigParams(ad);

        VideoBanner videoBanner = ad.videoBanner;
        // Passes 3 to Z_2.a when the ad carries a video banner and 2 otherwise.
        nativeEngine = Z_2.a(ad, videoBanner != null ? 3 : 2, videoBanner, context);
        ViewOptions options = new ViewOptions(nativeEngine, context);
        options.settings = adConfig.viewSettings;

        // The listener keeps a reference to this engine so controller callbacks reach onShown,
        // handleClick and trackVisibleCards. It has to exist before viewController because the
        // controller's constructor takes it.
        NativeCardListener listener = new NativeCardListener(this, adConfig);
        viewController = new v0_2(ad, listener, options);
    }

    /**
     * Records "closedByUser" with value -1 and stops the helper and viewability tracker. It then
     * marks the controller as closed and hides the currently bound ad view, if there is one.
     */
    public final void close(Context context) {
        StatsSender.trackEvent(viewController.c.params, "closedByUser", -1, context);
        n_2 viewHelper = viewController.d;
        viewHelper.f();
        View adView = null;
        viewHelper.j = null;
        viewController.e.stop();
        viewController.d(false);
        // Once this is true, later registerView calls hide the root view and report code 5003
        // instead of binding the ad.
        viewController.n = true;
        I_2 shareClickListener = viewController.q;
        if (shareClickListener != null) {
            adView = shareClickListener.f();
        }
        if (adView != null) {
            adView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * nativeEngine.h() runs on every call. Visible-card tracking, logging and listener.onShow run
     * only on the first call, because they are guarded by the shown flag.
     */
    public void onShown(View adView) {
        if(nativeEngine != null) {
            nativeEngine.h();
        }

        if(!shown) {
            // This is set before trackVisibleCards is called, because that method returns early
            // while shown is still false.
            shown = true;
            int[] visibleCards = null;
            I_2 shareClickListener = viewController.q;
            if (shareClickListener != null) {
                int i = viewController.j;
                r_2 cardSlider;
                // 2: card slider inside the ad view, 3: cards placed into the media view
                switch (i) {
                    case 2:
                        Reference sliderReference = shareClickListener.g;
                        cardSlider = sliderReference != null ?
                                (r_2) sliderReference.get() :
                                null;
                        break;
                    case 3:
                        MediaAdView mediaAdView = shareClickListener.d();
                        cardSlider = mediaAdView != null ? viewController.g(mediaAdView) : null;
                        break;
                    // Any other mode has no slider, so no visible cards are reported from here.
                    default:
                        cardSlider = null;
                }

                if(cardSlider != null) {
                    visibleCards = cardSlider.getVisibleCardNumbers();
                }
            }
            if(visibleCards != null) {
                // A slider was found only when a holder is bound, and its numbers are reported
                // with the context of the view passed in.
                trackVisibleCards(visibleCards, adView.getContext());
            }

            // Notify user that ad has been shown
            NativeAd.Listener listener =  adConfig.listener;
            StringBuilder message = new StringBuilder("NativeAdEngine: Ad shown, banner id = ");
            Messages.appendAndLog(ad.id, null, message);
            if(listener != null) {
                listener.onShow(adConfig);
            }
        }

    }

    @Override
    public final void registerView(View rootView, List importantForImpressionsViews, int fullBackgroundMode, MediaAdView mediaAdView) {
        // Clearing any earlier binding first means a repeated call rebinds the ad instead of
        // leaving two view trees attached.
        unregisterView();

        if (nativeEngine != null) {
            nativeEngine.d(rootView);
        }

        OperationTracker tracker = viewController.c.tracker;
        // Opens tracked operation 1 with code 5000. The failure paths below report codes 5001 and
        // 5003 against it.
        tracker.begin(1, 5000);
        // A root that is not a ViewGroup cannot hold child views, so binding stops after the
        // report.
        if (!(rootView instanceof ViewGroup)) {
            tracker.report(1, 0, 5001, "rootView is not ViewGroup");
            Logger.warn(null,
                    "NativeAdViewController: Unable to register view for displaying NativeAd " + rootView
                    + ", should be instance of ViewGroup");
        } else if (viewController.n) {
            tracker.report(1, 1, 5003, null);
            Logger.warn(null, "NativeAdViewController: Registering ad was disabled by user");
            rootView.setVisibility(View.INVISIBLE);
        } else {
            rootView.setVisibility(View.VISIBLE);
            ViewGroup rootGroup = (ViewGroup) rootView;
            // The builder takes the root, the views that matter for impressions and the media
            // view, with d set to 1. The built holder is stored in viewController.q before it is
            // passed to v0_2.f with s and t.
            I_2.a_2 holderBuilder = new I_2.a_2();
            holderBuilder.d = 1;
            holderBuilder.a = rootGroup;
            holderBuilder.c = importantForImpressionsViews;
            holderBuilder.b = mediaAdView;
            v0_2.f(viewController.q = holderBuilder.a(), viewController.s, viewController.t);
            I_2 viewHolder = viewController.q;
            ViewGroup adView = viewHolder.f();
            if (adView == null) {
                Logger.warn(null, "NativeAdViewController: something wrong, adview is null");
            } else {
                Reference sliderReference = viewHolder.g;
                r_2 cardSlider;
                if (sliderReference != null) {
                    cardSlider = (r_2) sliderReference.get();
                } else {
                    cardSlider = null;
                }
                // m is true when the holder's c is null or its q flag is set. m later decides
                // whether the media view and the cards view are clickable.
                viewController.m = viewHolder.c == null || viewHolder.q;
                AdData banner = viewController.c;
                ChoicesData choices = banner.choices;
                NativeCardListener cardListener = viewController.g;
                if (choices != null) {
                    // A choices listener exists only when the ad has choices data. Its presence
                    // later decides which click listener the media view gets.
                    viewController.r = new v0_2.a_2(choices, cardListener);
                }
                IconAdView iconAdView = viewHolder.c();
                if (iconAdView == null) {
                    banner.tracker.report(1, 1, 5001, "iconAdView is null");
                    Logger.warn(null,
                            "NativeAdViewController: IconAdView component not found in ad view "
                            + adView.getClass().getName() + ". It will be required in future versions of sdk.");
                } else {
                    // Flags.bits gets 8 for a found icon view and 4 for a found media view, so
                    // when both are found the bits gain 12.
                    Flags.bits |= 8;
                }
                MediaAdView mediaView = viewHolder.d();
                if (mediaView == null) {
                    Logger.warn(null,
                            "NativeAdViewController: MediaAdView component not found in ad view "
                            + adView.getClass().getName() + ". It will be required in future versions of sdk.");
                } else {
                    Flags.bits |= 4;
                }
                n_2 viewHelper = viewController.d;
                viewHelper.j = viewController.h;
                viewController.i.c(adView, viewHolder, viewController, fullBackgroundMode);
                // There are three ways to bind the media. If cards are enabled and a slider
                // exists, mode 2 is used. If cards are enabled and only a media view exists, a
                // cards view is placed inside the media view (mode 3). Without cards, an image
                // plus an optional choices view is shown, followed by either video (mode 1) or a
                // static image (mode 0).
                boolean cardsEnabled = viewController.a;
                if (cardsEnabled && cardSlider != null) {
                    viewController.j = 2;
                    cardSlider.setPromoCardSliderListener(cardListener);
                    Parcelable sliderState = viewController.p;
                    if (sliderState != null) {
                        // Restores the slider state saved in p, such as the state kept by the
                        // video-error fallback.
                        cardSlider.a(sliderState);
                    }
                } else if (mediaView != null) {
                    ImageData image = banner.image;
                    if (cardsEnabled) {
                        viewController.b(mediaView, image);
                        // Cards are not placed into the media view when the mode is already 2.
                        if (viewController.j != 2) {
                            viewController.j = 3;
                            Context context = mediaView.getContext();
                            PromoCardsView cardsView = viewController.g(mediaView);
                            if (cardsView == null) {
                                // A cards view filling the media view (-1 is MATCH_PARENT) is
                                // created only when none is present, so rebinding reuses the
                                // existing one.
                                cardsView = new y8_2(context);
                                mediaView.addView(cardsView.getView(), new ViewGroup.LayoutParams(-1, -1));
                            }
                            Parcelable sliderState = viewController.p;
                            if (sliderState != null) {
                                cardsView.a(sliderState);
                            }
                            cardsView.getView().setClickable(viewController.m);
                            cardsView.setupCards(banner.getCards());
                            cardsView.setPromoCardSliderListener(cardListener);
                            cardsView.setVisibility(View.VISIBLE);
                            // A transparent background lets the cards view show through the media
                            // view.
                            mediaView.setBackgroundColor(0);
                        }
                    } else {
                        ma_2 imageView = (ma_2) mediaView.getImageView();
                        if (image == null) {
                            imageView.setImageBitmap(null);
                        } else {
                            // A cached bitmap is shown straight away. Otherwise the view is
                            // cleared and b_2.f is given the image, the view and an
                            // ImageLoadAction on the controller.
                            Bitmap bitmap = image.getBitmap();
                            if (bitmap != null) {
                                imageView.setImageBitmap(bitmap);
                            } else {
                                imageView.setImageBitmap(null);
                                b_2.f(image, imageView, new ImageLoadAction(viewController, 16));
                            }
                        }
                        a_2 choicesView;
                        if (viewController.r != null) {
                            // Reuse a choices view already attached to the media view
                            int childCount = mediaView.getChildCount();
                            int index = 0;
                            while (true) {
                                // Scans the children for the first a_2. If there is none,
                                // choicesView stays null and a new one is added below.
                                if (index >= childCount) {
                                    choicesView = null;
                                    break;
                                }
                                View child = mediaView.getChildAt(index);
                                if (child instanceof a_2) {
                                    choicesView = (a_2) child;
                                    break;
                                }
                                index++;
                            }
                            if (choicesView == null) {
                                // -2 is WRAP_CONTENT, so the choices view takes its natural size.
                                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-2, -2);
                                choicesView = new a_2(mediaView.getContext());
                                mediaView.addView(choicesView, params);
                            }
                            String label = banner.choicesLabel;
                            ImageData choicesIcon = banner.choicesIcon;
                            TextView labelView = choicesView.a;
                            // The label's left margin is 0 without an icon and twice 4 dp with
                            // one, which gives 8 px at density 1 or 24 px at density 3.
                            labelView.setText(label);
                            choicesView.b.setImageData(choicesIcon);
                            ((LinearLayout.LayoutParams) labelView.getLayoutParams()).leftMargin = choicesIcon == null ? 0
                                    : Utils.dpToPx(4, choicesView.getContext()) * 2;
                            choicesView.setOnClickListener(viewController.r);
                        } else {
                            choicesView = null;
                        }
                        // k selects the video path. NativeCardListener.d clears k on a video
                        // error, so later bindings use the static image branch.
                        if (viewController.k) {
                            boolean hasChoicesView = choicesView != null;
                            viewController.j = 1;
                            VideoBanner videoBanner = banner.videoBanner;
                            VideoData videoData;
                            if (videoBanner != null) {
                                // Sizes the media view to the video banner's width and height
                                // before the video data is read.
                                mediaView.b(videoBanner.getWidth(), videoBanner.getHeight());
                                videoData = (VideoData) videoBanner.mediaData;
                            } else {
                                videoData = null;
                            }
                            if (videoData != null) {
                                // The video controller is created once and reused when the view is
                                // bound again.
                                if (viewController.o == null) {
                                    viewController.o = new l0_2(banner, videoBanner, videoData, viewController.b);
                                }
                                v0_2.a_2 choicesClickListener = viewController.r;
                                if (choicesClickListener != null) {
                                    // A choices listener takes precedence over the video click
                                    // action.
                                    mediaView.setOnClickListener(choicesClickListener);
                                } else {
                                    mediaView.setOnClickListener(new VideoClickAction(viewController, 9));
                                }
                                l0_2 videoController = viewController.o;
                                videoController.u = cardListener;
                                // Both w and x take whether a choices view was attached to the
                                // media view.
                                videoController.w = hasChoicesView;
                                videoController.x = hasChoicesView;
                                videoController.s = cardListener;
                                I_2 currentHolder = viewController.q;
                                if (currentHolder != null) {
                                    View holderView = currentHolder.f();
                                    // Passes the holder view's context, or null when the holder
                                    // has no view.
                                    videoController.b(mediaView, holderView != null ? holderView.getContext() : null);
                                }
                            }
                        } else {
                            viewController.b(mediaView, image);
                            viewController.j = 0;
                            mediaView.getImageView().setVisibility(View.VISIBLE);
                            mediaView.getPlayButtonView().setVisibility(View.GONE);
                            mediaView.getProgressBarView().setVisibility(View.GONE);
                            // The media view gets a click listener only when m allows clicks.
                            if (viewController.m) {
                                v0_2.a_2 choicesClickListener = viewController.r;
                                if (choicesClickListener != null) {
                                    mediaView.setOnClickListener(choicesClickListener);
                                } else {
                                    mediaView.setOnClickListener(new MediaClickAction(viewController, 10));
                                }
                            }
                        }
                    }
                }
                if (iconAdView != null) {
                    ImageView iconImageView = iconAdView.getImageView();
                    // Icons are set only on ma_2 image views; any other image view is left
                    // untouched.
                    if (iconImageView instanceof ma_2) {
                        ma_2 iconView = (ma_2) iconImageView;
                        ImageData icon = banner.icon;
                        if (icon == null) {
                            iconImageView.setImageBitmap(null);
                            iconView.d = 0;
                            iconView.c = 0;
                        } else {
                            int width = icon.width;
                            int height = icon.height;
                            // A missing or non-positive size falls back to 100 by 100, so an icon
                            // reported as 0 by 50 is stored as d = 100 and c = 100.
                            if (width <= 0 || height <= 0) {
                                width = 100;
                                height = 100;
                            }
                            iconView.d = width;
                            iconView.c = height;
                            Bitmap bitmap = icon.getBitmap();
                            if (bitmap != null) {
                                iconImageView.setImageBitmap(bitmap);
                            } else {
                                b_2.f(icon, iconImageView, new IconLoadAction(viewController, 19));
                            }
                        }
                    }
                }
                // Once all views are set up, the adView is handed to the view helper and the
                // viewability tracker. The tracker needs setView before start, and the holder is
                // then passed to viewController.f.
                Context context = adView.getContext();
                int flags = Flags.bits;
                TaskRunner.execute(new ContextTask(context, 2));
                viewHelper.c(adView);
                ViewabilityTracker viewabilityTracker = viewController.e;
                viewabilityTracker.setView(adView);
                viewabilityTracker.start();
                viewController.f.a(viewHolder);
            }
        }
    }

    @Override
    public final void unregisterView() {
        // Unbinds the controller first, then calls nativeEngine.g() when a native engine exists.
        viewController.h();

        if (nativeEngine != null) {
            nativeEngine.g();
        }
    }

    /**
     * With a card and a target, this opens tracked operation 2 with code 7000 and calls
     * clickHandler.c. Without a target it calls clickHandler.b. listener.onClick fires even when
     * card is null.
     */
    public final void handleClick(Card card, String clickTarget, int clickArea, Context context) {
        // Handle click
        if (card != null) {
            if (clickTarget != null) {
                card.tracker.begin(2, 7000);
                clickHandler.c(card, clickTarget, clickArea, context);
            } else {
                clickHandler.b(card, clickArea, context);
            }
        }
        // Notify user that ad has been clicked
        NativeAd.Listener listener = adConfig.listener;
        if (listener != null) {
            listener.onClick(adConfig);
        }
    }

    @Override
    public final ConfigParams getStats() {
        return stats;
    }

    /**
     * Numbers outside the card list are skipped. For example, [0, 5] with three cards sends "show"
     * only for card 0. A package event is sent first when the package name is non-null.
     */
    public final void trackVisibleCards(int[] cardNumbers, Context context) {
        if (!shown) {
            return;
        }

        // Track visible cards
        String packageName = Utils.getPackageName(context);
        ArrayList cards = ad.getCards();
        for (int cardNumber : cardNumbers) {
            CardImpl card = null;
            if (cardNumber >= 0 && cardNumber < cards.size()) {
                card = (CardImpl) cards.get(cardNumber);
            }

            if (card != null && !shownCards.contains(card)) {
                ParamReader param = card.params;
                if (packageName != null) {
                    StatsSender.trackPackage(param, packageName, context);
                }
                StatsSender.trackEvent(param, "show", 1, context);
                shownCards.add(card);
            }
        }
    }

    /**
     * Callback object given to the view controller. Every method forwards into the owning engine
     * or the ad config's listeners.
     */
    public static final class NativeCardListener implements v0_2.b_2 {
        public final NativeAdEngine engine;
        public final NativeAd adConfig;

        public NativeCardListener(NativeAdEngine engine, NativeAd adConfig) {
            this.engine = engine;
            this.adConfig = adConfig;
        }

        @Override
        public void a(View view) {
            engine.onShown(view);
        }

        @Override
        public final void a(View callingView, int cardNumber, int clickArea) {
            Logger.debug(null, "NativeAdEngine: Click on native card received");
            AdData ad = engine.ad;
            ArrayList cards = ad.getCards();
            if (cardNumber >= 0 && cardNumber < cards.size()) {
                CardImpl card = (CardImpl) cards.get(cardNumber);
                engine.handleClick(card, null, clickArea, callingView.getContext());
            }
            Context context = callingView.getContext();
            if(context != null) {
                String event = clickArea == 2 ? "ctaClick" : "click";
                StatsSender.trackEvent(ad.params, event, 2, context);
            }
        }

        /**
         * Click on the ad itself rather than a card. It is ignored when no view is given, because
         * the context comes from it.
         */
        public final void e(int clickArea, View view) {
            Logger.debug(null, "NativeAdEngine: Click received by native ad");
            if (view != null) {
                Context context = view.getContext();
                engine.handleClick(engine.ad, null, clickArea, context);
            }
        }

        /**
         * Forwards a video play start to the ad listener when one is set.
         */
        public final void f() {
            NativeAd.Listener listener = engine.adConfig.listener;
            if (listener != null) {
                listener.onVideoPlay(engine.adConfig);
            }
        }

        /**
         * Video error fallback. It turns video off (k false, mode 0), tells the video controller,
         * and puts the static image back in the media view. The slider state is saved in p first
         * so the next registerView can restore it.
         */
        public final void d() {
            Logger.debug(null, "NativeAdEngine: Video error");
            engine.viewController.k = false;
            engine.viewController.j = 0;
            l0_2 videoController = engine.viewController.o;
            if (videoController != null) {
                videoController.u();
            }

            I_2 shareClickListener = engine.viewController.q;
            if (shareClickListener != null) {
                final MediaAdView mediaAdView = shareClickListener.d();
                if (mediaAdView != null) {
                    mediaAdView.setBackgroundColor(-1118482);
                    r_2 cardSlider = engine.viewController.g(mediaAdView);
                    if (cardSlider != null) {
                        engine.viewController.p = cardSlider.getState();
                        // The slider is disposed and hidden so the static image is shown instead
                        // of the cards.
                        cardSlider.dispose();
                        ((View) cardSlider).setVisibility(View.GONE);
                    }

                    engine.viewController.b(mediaAdView, engine.viewController.c.image);
                    mediaAdView.getImageView().setVisibility(View.VISIBLE);
                    mediaAdView.getProgressBarView().setVisibility(View.GONE);
                    mediaAdView.getPlayButtonView().setVisibility(View.GONE);
                    if (engine.viewController.m) {
                        // The fallback click action is added only when m allows clicks.
                        mediaAdView.setOnClickListener(new FallbackClickAction(engine.viewController, 8));
                    }
                }
            }
        }

        @Override
        public final void b(int[] cardNumbers, Context context) {
            engine.trackVisibleCards(cardNumbers, context);
        }

        @Override
        public final void c(int cardNumber, Context context) {
            // Sends "render" at most once per in-range card, using renderedCards to skip repeats.
            ArrayList cards = engine.ad.getCards();
            CardImpl card = null;
            if (cardNumber >= 0 && cardNumber < cards.size()) {
                card = (CardImpl) cards.get(cardNumber);
            }

            if (card != null && !engine.renderedCards.contains(card)) {
                StatsSender.trackEvent(card.params, "render", 1, context);
                engine.renderedCards.add(card);
            }
        }

        @Override
        public final void a(boolean playing) {
            // The promo callback gets onResult(null, false) when playback stops, or when there is
            // no engine, stats object or icon. It gets the icon with true otherwise. Nothing
            // happens when no callback is set.
            PromoController.PromoCallback pc = adConfig.promoCallback;
            if (pc == null) {
                return;
            }
            if (!playing) {
                pc.onResult(null, false);
                return;
            }
            AdEngine adEngine = adConfig.engine;
            AppwallAd ad;
            if (adEngine == null) {
                ad = null;
            } else {
                ad = adEngine.getStats();
            }
            if (ad == null) {
                pc.onResult(null, false);
                return;
            }
            ImageData icon = ad.p;
            if (icon == null) {
                pc.onResult(null, false);
            } else {
                pc.onResult(icon, true);
            }
        }
    }
}
