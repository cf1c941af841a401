/*
 * Reads and writes dashboard rows through static methods, each of which fetches its mapper from
 * MapperConfig on every call and holds no state of its own. Preference lookups build an Example
 * criteria object and query by it, while widget, template and scope-map lookups go by primary key.
 * User lookups go two ways: by alias through the user mapper, and by id through the UserRepository
 * bean of the Spring context; both throw NoDataFoundException when nothing is found.
 */
package com.obroren.dcm.dashboard.shared.util;

import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.dashboard.DashboardTemplateMapper;
import com.obroren.dcm.domain.mapper.dashboard.DashboardTemplatePreferencesMapper;
import com.obroren.dcm.domain.mapper.dashboard.DashboardTemplatePreferencesScopeMapMapper;
import com.obroren.dcm.domain.mapper.dashboard.DashboardWidgetMapper;
import com.obroren.dcm.domain.mapper.dashboard.PmDashboardWidgetMapper;
import com.obroren.dcm.domain.mapper.dashboard.TemplateOutputDetailsMapper;
import com.obroren.dcm.domain.mapper.rbac.UserMapper;
import com.obroren.dcm.domain.model.dashboard.DashboardTemplate;
import com.obroren.dcm.domain.model.dashboard.DashboardTemplatePreferences;
import com.obroren.dcm.domain.model.dashboard.DashboardTemplatePreferencesExample;
import com.obroren.dcm.domain.model.dashboard.DashboardTemplatePreferencesScopeMapKey;
import com.obroren.dcm.domain.model.dashboard.DashboardWidget;
import com.obroren.dcm.domain.model.dashboard.PmDashboardWidget;
import com.obroren.dcm.domain.model.dashboard.TemplateOutputDetails;
import com.obroren.dcm.domain.model.rbac.User;
import com.obroren.dcm.domain.model.rbac.UserExample;
import com.obroren.dcm.domain.repositories.rbac.UserRepository;
import com.obroren.dcm.exception.NoDataFoundException;
import com.obroren.dcm.util.spring.SpringContextManager;

import java.util.List;

/**
 * Reads and writes the dashboard tables (templates, their per-user preferences and network scope,
 * widgets, report outputs) through the domain mappers.
 */
public class DashboardDbUtil {

    /**
     * Private so the class, which has only static methods, is never instantiated.
     */
    private DashboardDbUtil() {
    }

    public static DashboardWidget findWidgetById(Integer widgetId) {
        return MapperConfig.getMapper(DashboardWidgetMapper.class).selectByPrimaryKey(widgetId);
    }

    public static PmDashboardWidget findPmWidgetById(Integer widgetId) {
        return MapperConfig.getMapper(PmDashboardWidgetMapper.class).selectByPrimaryKey(widgetId);
    }

    public static DashboardTemplate getDashboardTemplate(int templateId) {
        return MapperConfig.getMapper(DashboardTemplateMapper.class).selectByPrimaryKey(templateId);
    }

    /**
     * Runs the same primary-key read as getDashboardTemplate and reports whether it gave a
     * non-null result.
     */
    public static boolean isTemplateEntryFound(int templateId) {
        return MapperConfig.getMapper(DashboardTemplateMapper.class).selectByPrimaryKey(templateId) != null;
    }

    /**
     * Returns the preferences of every user for the template, filtered on template id alone; the
     * list is empty when none exist.
     */
    public static List<DashboardTemplatePreferences> getDashBoardTemplatePreference(int templateId) {
        DashboardTemplatePreferencesExample example = new DashboardTemplatePreferencesExample();
        example.createCriteria().andTemplateIdEqualTo(templateId);
        return MapperConfig.getMapper(DashboardTemplatePreferencesMapper.class).selectByExample(example);
    }

    /**
     * The preference the user keeps for the template, or null when the user has none.
     */
    public static DashboardTemplatePreferences getDashBoardTemplatePreference(int userId, int templateId) {
        // When several rows match, only the first in the query's result order is returned.
        List<DashboardTemplatePreferences> preferences = selectPreferences(userId, templateId);
        return preferences.isEmpty() ? null : preferences.get(0);
    }

    /**
     * Repeats the query of getDashBoardTemplatePreference(userId, templateId), so calling both
     * runs it twice.
     */
    public static boolean isUserPreferenceAvailable(int userId, int templateId) {
        return !selectPreferences(userId, templateId).isEmpty();
    }

    private static List<DashboardTemplatePreferences> selectPreferences(int userId, int templateId) {
        DashboardTemplatePreferencesExample example = new DashboardTemplatePreferencesExample();
        // Both conditions sit in one criteria object and are therefore joined by AND.
        example.createCriteria().andTemplateIdEqualTo(templateId).andUserIdEqualTo(userId);
        return MapperConfig.getMapper(DashboardTemplatePreferencesMapper.class).selectByExample(example);
    }

    public static DashboardTemplatePreferencesScopeMapKey getDashboardTemplatePreferencesScopeMapKey(int templatePreferenceId) {
        return MapperConfig.getMapper(DashboardTemplatePreferencesScopeMapMapper.class).selectByPrimaryKey(templatePreferenceId);
    }

    /**
     * Looks the user up by alias; with no match it throws instead of returning a sentinel id, and
     * with several matches it takes the first row's id.
     */
    public static int getUserID(String userName) {
        UserExample example = new UserExample();
        example.createCriteria().andUserAliasEqualTo(userName);
        List<User> users = MapperConfig.getMapper(UserMapper.class).selectByExample(example);
        if (users.isEmpty()) {
            throw new NoDataFoundException("No user " + userName);
        }
        return users.get(0).getId();
    }

    /**
     * Unlike getUserID this goes through the UserRepository bean rather than a mapper, and it
     * throws when findById gives null.
     */
    public static String getUserName(int userId) {
        User user = SpringContextManager.getAppContext().getBean(UserRepository.class).findById(userId);
        if (user == null) {
            throw new NoDataFoundException("No user " + userId);
        }
        return user.getUserAlias();
    }

    /**
     * Stores the output record; returns the number of records written (1).
     */
    public static int insertTemplateOutputDetails(TemplateOutputDetails outputDetails) {
        return MapperConfig.getMapper(TemplateOutputDetailsMapper.class).insert(outputDetails);
    }
}
