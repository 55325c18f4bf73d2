/*
 * Holds a shown ad's ecpm, bid price, ad network name and network position id; any of these may be
 * null.
 */
package data;

/**
 * The price of a shown ad.
 */
public final class EcpmInfo {
    public Double ecpm;
    public Double bidPrice;
    public String adnName;
    public String adnPosId;

    public EcpmInfo(Double ecpm, Double bidPrice, String adnName, String adnPosId) {
        this.ecpm = ecpm;
        this.bidPrice = bidPrice;
        this.adnName = adnName;
        this.adnPosId = adnPosId;
    }
}
