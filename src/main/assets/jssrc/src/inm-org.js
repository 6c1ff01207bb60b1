/* Income management: organisation search for adding a payment (the add payment path is not written in this script). */
