/*
 * Record for one bank row: the name shown in the list, plus the enquiry, customer and image
 * strings that are passed on as intent extras.
 */
package app.bank;

import java.io.Serializable;

public class BankItem implements Serializable {
    public String bankName;
    public String enquiry, customer, image;

    public BankItem(String model, String bankName, String enquiry, String customer, String image) {
        this.customer = null;
        this.image = null;
        this.enquiry = null;
        this.bankName = null;
        this.bankName = bankName;
        this.enquiry = enquiry;
        this.customer = customer;
        this.image = image;
    }
}
