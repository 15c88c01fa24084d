/*
 * Reports which prerequisites for promoting are met, grouped into linked social networks, kinds of
 * contact lists present, and payout account types set up. The outer object only hands out the
 * three group objects, and each group is a set of boolean flags read through is-getters. No field
 * has a setter, so the values come from deserialization.
 */
package networking.beans;

import java.io.Serializable;

public class PromoteRequirements implements Serializable {

    private Social social;
    private ContactLists contactLists;
    private PaymentAccount paymentAccount;

    public Social getSocial() {
        return social;
    }

    public ContactLists getContactLists() {
        return contactLists;
    }

    public PaymentAccount getPaymentAccount() {
        return paymentAccount;
    }

    /**
     * Inner (non-static) class, so each instance belongs to an enclosing PromoteRequirements
     * object.
     */
    public class Social implements Serializable {

        private boolean facebook;
        private boolean twitter;
        private boolean instagram;
        private boolean linkedin;

        public boolean isFacebook() {
            return facebook;
        }

        public boolean isTwitter() {
            return twitter;
        }

        public boolean isInstagram() {
            return instagram;
        }

        public boolean isLinkedin() {
            return linkedin;
        }
    }

    public class ContactLists implements Serializable {

        /**
         * Two independent flags, one per list kind; both, either or neither can be true.
         */
        private boolean SMSList;
        private boolean emailList;

        public boolean isSMSList() {
            return SMSList;
        }

        public boolean isEmailList() {
            return emailList;
        }
    }

    /**
     * Three independent flags for payout methods; more than one can be true at the same time.
     */
    public class PaymentAccount implements Serializable {

        private boolean paypal;
        private boolean bankAccount;
        private boolean stripeConnect;

        public boolean isPaypal() {
            return paypal;
        }

        public boolean isBankAccount() {
            return bankAccount;
        }

        public boolean isStripeConnect() {
            return stripeConnect;
        }
    }
}
