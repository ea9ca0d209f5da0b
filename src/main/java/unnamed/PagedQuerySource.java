package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Query operations against a Database. Element types of the returned lists are not fixed by this
 * interface.
 */
public interface PagedQuerySource {

    List queryAll(Database db, Filter filter);

    List queryAllFiltered(Database db, Filter filter);

    List queryByRef(Database db, ItemListMessage ref);

    List queryPage(Database db, Pagination page, int offset);

    List queryPageSorted(Database db, Pagination page, int offset, int limit, SortSpec sort);

    List queryRecent(Database db, Pagination page, int limit);

    List queryRecentSorted(Database db, Pagination page, int limit, int offset, SortSpec sort);

    ArrayList fetchChanges(ChangeSince since, ChangeContext context);

    List fetchIds(RefKey subscription);

    ArrayList fetchUpdates(UpdateQuery requests, ChangeContext context);
}
