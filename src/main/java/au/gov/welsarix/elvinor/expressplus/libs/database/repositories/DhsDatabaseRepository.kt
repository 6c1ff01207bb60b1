package au.gov.welsarix.elvinor.expressplus.libs.database.repositories

/** The app database under the name its Kotlin users give it. */
typealias DhsDatabaseRepository = DatabaseRepository
