package app.data.dao

/**
 * DAO of the network_response table; nothing reads or writes that table through it yet.
 */
interface NetworkResponseDao
