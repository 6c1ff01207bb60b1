package app.data.dao

/**
 * DAO of the office table; nothing reads or writes that table through it yet.
 */
interface OfficeDao
