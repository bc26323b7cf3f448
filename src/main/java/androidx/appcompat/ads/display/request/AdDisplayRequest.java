package androidx.appcompat.ads.display.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.listener.NAdListener;

import java.util.List;

/** What a container is to show: the attributes, the networks to leave out and who hears the result. */
public class AdDisplayRequest {
    private final Builder builder;

    protected AdDisplayRequest(Builder builder) {
        this.builder = builder;
    }

    @NonNull
    public Builder getBuilder() {
        return builder;
    }

    public boolean adIgnore(AdEnum adEnum) {
        return builder.ignoreAds != null && builder.ignoreAds.contains(adEnum);
    }

    @Nullable
    public AdAttributes getAttributes() {
        return builder.attributes;
    }

    @Nullable
    public NAdListener getAdListener() {
        return builder.listener;
    }

    /** Hears the house ad shown from the cache while the networks load. */
    @Nullable
    public NAdListener getHouseAdListener() {
        return builder.houseAdListener;
    }

    public static class Builder {
        AdAttributes attributes;
        List<AdEnum> ignoreAds;
        NAdListener listener;
        NAdListener houseAdListener;

        public Builder setAttributes(AdAttributes adAttributes) {
            this.attributes = adAttributes;
            return this;
        }

        public Builder setIgnoreAds(List<AdEnum> list) {
            this.ignoreAds = list;
            return this;
        }

        public Builder withAdListener(NAdListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withHouseAdListener(NAdListener listener) {
            this.houseAdListener = listener;
            return this;
        }

        @NonNull
        public AdDisplayRequest build() {
            return new AdDisplayRequest(this);
        }
    }
}
