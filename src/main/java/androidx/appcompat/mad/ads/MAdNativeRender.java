/*
 * Builds native ad views from a NativeMAdDetails. render inflates one of three layouts chosen by
 * NativeType and hands the view to the matching populate method. Each populate method fills the
 * title, body and call-to-action text, starts the image loads and registers click targets with the
 * listener on the NativeAdView. Images go through MAdBitmapWorkerTask, so decoding and downloading
 * run off the calling thread. The banner layout additionally switches from the icon to a larger
 * image when the ad is adaptive and its small cover is already cached. A null type and any thrown
 * error are reported to the listener.
 */
package androidx.appcompat.mad.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.mad.R;
import androidx.appcompat.mad.model.NativeMAdDetails;
import androidx.appcompat.mad.widget.MediaView;
import androidx.appcompat.mad.widget.NativeAdView;
import androidx.appcompat.utils.StringUtil;

import java.io.File;
import java.util.Arrays;

import unnamed.AdFileCache;

public class MAdNativeRender {
  
  /**
   * @param context application
   * @param url     image url
   * @return 缩略图
   */
  @Deprecated
  public static Bitmap decodeBitmap(@NonNull Context context,
                                    @NonNull String url) {
    // Decodes synchronously on the calling thread and returns null when the file is not cached or
    // decoding fails. file is declared outside the try so the retry can reuse it.
    Bitmap bitmap = null;
    File file = null;
    try {
      file = AdFileCache.getCacheFile(context, url);
      if (file.exists())
        bitmap = BitmapFactory.decodeFile(file.getPath());
    } catch (Throwable e) {
      System.gc();
      // file is null only when getCacheFile itself threw, leaving nothing to retry.
      if (file != null) {
        try {
          if (file.exists())
            bitmap = BitmapFactory.decodeFile(file.getPath());
        } catch (Throwable ignored) {}
      }
    }
    return bitmap;
  }
  
  /**
   * The layout must contain the icon, title, body and CTA views; mad_ad_image is optional, and
   * without it the banner uses the icon.
   */
  private static void populateBanner(@NonNull NativeAdView banner, @NonNull NativeMAdDetails details, @Nullable MAdListener adListener) {
    ImageView mAdIcon = banner.findViewById(R.id.mad_ad_icon);
    ImageView mAdImage = banner.findViewById(R.id.mad_ad_image);
    TextView mAdTitle = banner.findViewById(R.id.mad_ad_title);
    TextView mAdBody = banner.findViewById(R.id.mad_ad_body);
    TextView mAdCTA = banner.findViewById(R.id.mad_ad_cta);
    
    boolean isAdaptive = false;
    // Adaptive mode needs all three: an image view in the layout, details.isAdaptive(), and the
    // small cover already in the disk cache; otherwise the icon path below is taken.
    if (mAdImage != null && details.isAdaptive())
      isAdaptive = AdFileCache.isCached(banner.getContext(), details.getSmallCover());
    if (isAdaptive) {
      // With the icon hidden, the title may wrap onto two lines.
      mAdTitle.setSingleLine(false);
      mAdTitle.setMaxLines(2);
      
      mAdIcon.setVisibility(View.GONE);
      MAdBitmapWorkerTask.lazyLoadBitmap(details.getSmallCover(), mAdImage);
      // A solid CTA background colour is moved to the text. For example, a blue ColorDrawable
      // background becomes a transparent background with blue text; a transparent or non-colour
      // background is left unchanged.
      Drawable background = mAdCTA.getBackground();
      if (background instanceof ColorDrawable) {
        @ColorInt int color = ((ColorDrawable) background).getColor();
        if (color != Color.TRANSPARENT) {
          mAdCTA.setBackgroundColor(Color.TRANSPARENT);
          mAdCTA.setTextColor(color);
        }
      }
    } else
      MAdBitmapWorkerTask.lazyLoadBitmap(details.getIcon(), mAdIcon);
    
    // When nonTitle or nonBody is false the text is cleared; when nonCta is false the CTA keeps
    // the text from the layout.
    mAdTitle.setText(details.nonTitle() ? StringUtil.fromHtml(details.getTitle()) : "");
    mAdBody.setText(details.nonBody() ? StringUtil.fromHtml(details.getBody()) : "");
    if (details.nonCta())
      mAdCTA.setText(StringUtil.fromHtml(details.getCta()));
    // Icon, title and CTA are the click targets; the body and the cover image view are not passed.
    banner.registerListener(Arrays.asList(mAdIcon, mAdTitle, mAdCTA), details, adListener);
  }
  
  /**
   * Synchronous variant: it decodes the small cover on the calling thread and uses it only if
   * decoding succeeds, otherwise it decodes the icon directly.
   */
  @Deprecated
  private static void populateBanner0(@NonNull NativeAdView banner,
                                      @NonNull NativeMAdDetails details,
                                      @Nullable MAdListener adListener) {
    ImageView mAdIcon = banner.findViewById(R.id.mad_ad_icon);
    ImageView mAdImage = banner.findViewById(R.id.mad_ad_image);
    TextView mAdTitle = banner.findViewById(R.id.mad_ad_title);
    TextView mAdBody = banner.findViewById(R.id.mad_ad_body);
    TextView mAdCTA = banner.findViewById(R.id.mad_ad_cta);
    
    Bitmap bitmap = null;
    if (mAdImage != null && details.isAdaptive())//load cover
      bitmap = decodeBitmap(banner.getContext(), details.getSmallCover());
    if (bitmap != null) {
      mAdTitle.setSingleLine(false);
      mAdTitle.setMaxLines(2);
      mAdImage.setImageBitmap(bitmap);
      mAdImage.setVisibility(View.VISIBLE);
      mAdIcon.setVisibility(View.GONE);
      
      Drawable background = mAdCTA.getBackground();
      if (background instanceof ColorDrawable) {
        @ColorInt int color = ((ColorDrawable) background).getColor();
        if (color != Color.TRANSPARENT) {
          mAdCTA.setBackgroundColor(Color.TRANSPARENT);
          mAdCTA.setTextColor(color);
        }
      }
    } else {
      // decodeBitmap may return null, which leaves the icon visible with no image.
      mAdIcon.setImageBitmap(decodeBitmap(banner.getContext(), details.getIcon()));
      mAdIcon.setVisibility(View.VISIBLE);
    }
    mAdTitle.setText(details.nonTitle() ? StringUtil.fromHtml(details.getTitle()) : "");
    mAdBody.setText(details.nonBody() ? StringUtil.fromHtml(details.getBody()) : "");
    if (details.nonCta())
      mAdCTA.setText(StringUtil.fromHtml(details.getCta()));
    banner.registerListener(Arrays.asList(mAdIcon, mAdTitle, mAdCTA), details, adListener);
  }
  
  /**
   * Populate the native ad with the assets.
   */
  private static void populateNative(@NonNull NativeAdView nativeAd,
                                     @NonNull NativeMAdDetails details,
                                     @Nullable MAdListener adListener) {
    // The icon loads asynchronously; the MediaView, when present, is told whether the cover is
    // already cached.
    ImageView mAdIcon = nativeAd.findViewById(R.id.mad_ad_icon);
    MediaView mAdMedia = nativeAd.findViewById(R.id.mad_media_view);
    TextView mAdTitle = nativeAd.findViewById(R.id.mad_ad_title);
    TextView mAdBody = nativeAd.findViewById(R.id.mad_ad_body);
    TextView mAdCTA = nativeAd.findViewById(R.id.mad_ad_cta);
    MAdBitmapWorkerTask.lazyLoadBitmap(details.getIcon(), mAdIcon);
    if (mAdMedia != null) {
      nativeAd.setMediaView(mAdMedia, AdFileCache.isCached(nativeAd.getContext(), details.getCover()), details);
    }
    mAdTitle.setText(details.nonTitle() ? StringUtil.fromHtml(details.getTitle()) : "");
    mAdBody.setText(details.nonBody() ? StringUtil.fromHtml(details.getBody()) : "");
    if (details.nonCta())
      mAdCTA.setText(StringUtil.fromHtml(details.getCta()));
    // The media view joins icon, title and CTA as a click target.
    nativeAd.registerListener(Arrays.asList(mAdIcon, mAdMedia, mAdTitle, mAdCTA), details, adListener);
  }
  
  /**
   * Populate the NativeBanner ad with the assets.
   */
  private static void populateNativeBanner(@NonNull NativeAdView nativeBannerAd,
                                           @NonNull NativeMAdDetails details,
                                           @Nullable MAdListener adListener) {
    // Smallest layout, with only an icon and text and no image or media view.
    ImageView mAdIcon = nativeBannerAd.findViewById(R.id.mad_ad_icon);
    TextView mAdTitle = nativeBannerAd.findViewById(R.id.mad_ad_title);
    TextView mAdBody = nativeBannerAd.findViewById(R.id.mad_ad_body);
    TextView mAdCTA = nativeBannerAd.findViewById(R.id.mad_ad_cta);
    MAdBitmapWorkerTask.lazyLoadBitmap(details.getIcon(), mAdIcon);
    mAdTitle.setText(details.nonTitle() ? StringUtil.fromHtml(details.getTitle()) : "");
    mAdBody.setText(details.nonBody() ? StringUtil.fromHtml(details.getBody()) : "");
    if (details.nonCta())
      mAdCTA.setText(StringUtil.fromHtml(details.getCta()));
    nativeBannerAd.registerListener(Arrays.asList(mAdIcon, mAdTitle, mAdCTA), details, adListener);
  }
  
  /**
   * @param context     application
   * @param details     广告参数
   * @param nativeType  原生广告类型
   * @param mAdListener listener
   * @return view
   */
  @Nullable
  public static NativeAdView render(@NonNull Context context,
                                    @NonNull NativeMAdDetails details,
                                    @Nullable NativeType nativeType,
                                    @Nullable MAdListener mAdListener) {
    // A null type is reported and returns before any inflation.
    if (nativeType == null) {
      if (mAdListener != null)
        mAdListener.onMAdError("NativeType is null.");
      return null;
    }
    NativeAdView nativeAdView = null;
    try {
      LayoutInflater inflater = LayoutInflater.from(context);
      if (inflater != null) {
        switch (nativeType) {
          case TYPE_NATIVE:
            // Inflated with a null parent, so the layout root's own layout params are not applied.
            nativeAdView = (NativeAdView) inflater
                .inflate(R.layout.mad_layout_native, null);
            populateNative(nativeAdView, details, mAdListener);
            break;
          case TYPE_NATIVE_BANNER:
            nativeAdView = (NativeAdView) inflater
                .inflate(R.layout.mad_layout_native_banner, null);
            populateNativeBanner(nativeAdView, details, mAdListener);
            break;
          // Any NativeType other than the two above falls back to the banner layout.
          default:
            nativeAdView = (NativeAdView) inflater
                .inflate(R.layout.mad_layout_banner, null);
            populateBanner(nativeAdView, details, mAdListener);
            break;
        }
      } else if (mAdListener != null)
        mAdListener.onMAdError("LayoutInflater is null.");
    } catch (Throwable e) {
      // If populating throws after inflation, the error is reported but the partly filled view is
      // still returned; if inflation throws, null is returned.
      if (mAdListener != null)
        mAdListener.onMAdError(e.getMessage());
    }
    return nativeAdView;
  }
  
  
}
