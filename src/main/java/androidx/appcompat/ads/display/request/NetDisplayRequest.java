/*
 * Ad display request that adds a chosen format for each of four networks (AdMob, house ads, Pangle
 * and Unity) on top of the base request. Instances come only from NetBuilder.build. Its setters
 * all return NetBuilder, so a chain that mixes base and network options keeps the subtype and ends
 * in a NetDisplayRequest.
 */
package androidx.appcompat.ads.display.request;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.listener.NAdListener;

import java.util.List;

public final class NetDisplayRequest extends AdDisplayRequest {
    /**
     * Private, so NetBuilder.build is the only way to create one.
     */
    private NetDisplayRequest(AdDisplayRequest.Builder builder) {
        super(builder);
    }

    @Override
    @NonNull
    public NetBuilder getBuilder() {
        // If the stored builder is not a NetBuilder, a fresh one with default formats is returned,
        // and it carries none of this request's attributes, ignored ads or listener.
        AdDisplayRequest.Builder builder = super.getBuilder();
        return (builder instanceof NetBuilder) ? (NetBuilder) builder : new NetBuilder();
    }

    public static class NetBuilder extends Builder {
        /**
         * Each field starts at a default so a request built without the matching setter still
         * names a format. The setters store whatever they are given, null included.
         */
        private AdMob adMob = AdMob.SMART_BANNER;
        private HouseAd houseAd = HouseAd.NATIVE_BANNER;
        private Pangle pangle = Pangle.NATIVE_MEDIUM;
        private Unity unity = Unity.BANNER;

        public AdMob getAdMob() {
            return adMob;
        }

        public HouseAd getInHouse() {
            return houseAd;
        }

        public Pangle getPangle() {
            return pangle;
        }

        public Unity getUnity() {
            return unity;
        }

        public NetBuilder setAdMob(AdMob adMob) {
            this.adMob = adMob;
            return this;
        }

        public NetBuilder setInHouseAd(HouseAd houseAd) {
            this.houseAd = houseAd;
            return this;
        }

        public NetBuilder setPangle(Pangle pangle) {
            this.pangle = pangle;
            return this;
        }

        public NetBuilder setUnity(Unity unity) {
            this.unity = unity;
            return this;
        }

        @NonNull
        @Override
        public NetDisplayRequest build() {
            return new NetDisplayRequest(this);
        }

        /**
         * Narrows the return type to NetBuilder so chaining can continue with network setters; it
         * stores into the inherited field.
         */
        @Override
        public NetBuilder setAttributes(AdAttributes adAttributes) {
            this.attributes = adAttributes;
            return this;
        }

        @Override
        public NetBuilder setIgnoreAds(List<AdEnum> list) {
            this.ignoreAds = list;
            return this;
        }

        @Override
        public NetBuilder withAdListener(NAdListener listener) {
            this.listener = listener;
            return this;
        }
    }

    /**
     * Constants carry no data at runtime, so code can tell them apart only by identity, name() or
     * ordinal(), and reordering them changes their ordinal values.
     */
    public enum AdMob {
        FLUID(-3, -4, "fluid"),
        MEDIUM_RECTANGLE(300, 250, "300x250"),
        LARGE_BANNER(320, 100, "320x100"),
        SMART_BANNER(-1, -2, "smart_banner"),

        NATIVE_LARGE(-1, 400, "large"),
        NATIVE_MEDIUM(-1, 150, "medium"),
        NATIVE_SMALL(-1, 100, "small");

        // The size and label are not stored.
        AdMob(int width, int height, String title) {
        }
    }

    public enum HouseAd {
        BANNER(320, 50, "320x50"),
        NATIVE_LARGE(-1, 400, "large"),
        NATIVE_BANNER (-1, 150, "medium");

        // The size and label are not stored.
        HouseAd(int width, int height, String title) {
        }
    }

    public enum Pangle {
        MEDIUM_RECTANGLE(300, 250, "300x250"),
        LARGE_BANNER(728, 90, "728*90"),
        BANNER(320, 50, "320x50"),

        NATIVE_LARGE(-1,400, "large"),
        NATIVE_MEDIUM(-1, 150, "medium");

        // The size and label are not stored.
        Pangle(int width, int height, String title) {
        }
    }

    public enum Unity {
        MEDIUM_RECTANGLE(300, 250, "300x250"),
        LARGE_BANNER(728, 90, "728*90"),
        BANNER(320, 50, "320x50");

        // The size and label are not stored.
        Unity(int width, int height, String title) {
        }
    }
}
