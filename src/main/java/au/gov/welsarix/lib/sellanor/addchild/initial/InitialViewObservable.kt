package au.gov.welsarix.lib.sellanor.addchild.initial

/** What the add-child initial screen (shown while the flow loads) binds: it shows no data of its own. */
class InitialViewObservable
