// Stand-in for Google Play Billing's QueryProductDetailsParams (and its builder, which builds itself).
package billing;

import java.util.List;

import collect.ProductDetailsList;

public class ProductQueryParams {
    List productList;

    public void setProductList(ProductDetailsList productList) {
        this.productList = productList;
    }

    public ProductQueryParams build() {
        return this;
    }
}
