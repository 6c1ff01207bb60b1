package detail

/** A detail row a labelled value row may show (its binding's "viewObservable"). */
interface DetailItem
