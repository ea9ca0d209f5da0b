package unnamed

/** The database that the DAO implementations work on (li.gkd.db.AppDb). */
interface ItemStore
