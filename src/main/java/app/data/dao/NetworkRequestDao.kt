package app.data.dao

/**
 * DAO of the network_request table; nothing reads or writes that table through it yet.
 */
interface NetworkRequestDao
