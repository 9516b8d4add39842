// Stand-in for the Verizon Ads SDK (not served by the registry): written from this project's callers. No network; initialize() completes at once.
package com.verizon.ads;

public final class DataPrivacy {
    private final String gdprConsent;
    private final Boolean gdprContractualAgreement;
    private final String ccpaPrivacy;

    private DataPrivacy(Builder builder) {
        this.gdprConsent = builder.gdprConsent;
        this.gdprContractualAgreement = builder.gdprContractualAgreement;
        this.ccpaPrivacy = builder.ccpaPrivacy;
    }

    public String getGdprConsent() { return gdprConsent; }
    public Boolean getGdprContractualAgreement() { return gdprContractualAgreement; }
    public String getCcpaPrivacy() { return ccpaPrivacy; }

    public static final class Builder {
        private String gdprConsent;
        private Boolean gdprContractualAgreement;
        private String ccpaPrivacy;

        public Builder setGdprConsent(String consent) {
            this.gdprConsent = consent;
            return this;
        }

        public Builder setGdprContractualAgreement(Boolean agreement) {
            this.gdprContractualAgreement = agreement;
            return this;
        }

        public Builder setCcpaPrivacy(String privacy) {
            this.ccpaPrivacy = privacy;
            return this;
        }

        public DataPrivacy build() {
            return new DataPrivacy(this);
        }
    }
}
