package unnamed

import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import com.youjumpijump.R
import li.gkd.app.subscription.RawSubscription as RuleSet
import li.gkd.db.SubsItemEntity

object LttRuleConverter {
  private val mutex = Mutex()

  fun toRuleSet(map: LinkedHashMap<String, AppRules>): RuleSet? {
    val root = JSONObject().apply {
      put("id", -2L)
      put("name", "\u674e\u8df3\u8df3\u89c4\u5219")
      put("version", 1)
    }

    val apps = JSONArray()
    for ((id, t) in map) {
      val app = JSONObject().apply {
        put("id", id)
        put("name", if (t.name.isBlank()) id else t.name)
      }
      val group = JSONObject().apply {
        put("key", 1)
        put("name", "\u674e\u8df3\u8df3\u5f39\u7a97")
        put("desc", "\u674e\u8df3\u8df3\u89c4\u5219\u8f6c\u6362")
        put("enable", false)
        put("actionCd", 800)
        put("actionMaximum", 2)
        put("matchTime", 10000)
        put("resetMatch", "activity")
      }
      val rules = JSONArray()
      for (rule in t.rules) {
        rules.put(rule)
      }
      group.put("rules", rules)
      val groups = JSONArray()
      groups.put(group)
      app.put("groups", groups)
      apps.put(app)
    }

    root.put("apps", apps)
    val parsed = runCatching {
      RuleSet.parse(root.toString(), true)
    }
    parsed.exceptionOrNull()?.let {
      Log.e("jumper-ltt", "parse generated ltt sub failed", it)
    }
    return parsed.getOrNull()
  }

  private fun splitSelector(raw: String): JSONArray? {
    val parts = raw.split("&")
    val array = JSONArray()
    for (p in parts) {
      val t = p.trim()
      if (t.isEmpty()) continue
      val obj = JSONObject()
      if (t.startsWith("=")) {
        obj.put("type", "id")
        obj.put("op", "suffix")
        obj.put("v", t.substring(1).trim())
      } else if (t.startsWith("|")) {
        obj.put("type", "desc")
        obj.put("op", "contains")
        obj.put("v", t.substring(1).trim())
      } else {
        obj.put("type", "any")
        obj.put("op", "contains")
        obj.put("v", t)
      }
      array.put(obj)
    }
    return if (array.length() == 0) null else array
  }

  private fun hashKey(key: String): Int {
    var h = 0
    for (i in key.indices) {
      h = h * 31 + key[i].code
    }
    return h
  }

  fun parseSubs(s: String, set: Set<String>): LinkedHashMap<String, AppRules>? {
    val root = runCatching { JSONArray(s) }.getOrNull() ?: return null
    val wantIds = LinkedHashMap<Int, String>((set.size / 0.75f + 1f).toInt().coerceAtLeast(16))
    for (id in set) {
      wantIds[hashKey(id)] = id
    }

    val out = LinkedHashMap<String, AppRules>()
    for (i in 0 until root.length()) {
      val item = root.optJSONObject(i) ?: continue
      val id = item.keys().asSequence().firstOrNull() ?: continue
      val n = id.toIntOrNull(10) ?: continue
      val pkg = wantIds[n] ?: continue
      val cfg = runCatching { JSONObject(item.optString(id)) }.getOrNull() ?: continue
      val rules = cfg.optJSONArray("popup_rules") ?: continue
      val converted = ArrayList<JSONObject>()

      for (j in 0 until rules.length()) {
        val rule = rules.optJSONObject(j) ?: continue
        val matches = splitSelector(rule.optString("id"))
        val action = splitSelector(rule.optString("action"))
        val name = rule.optString("id") + " -> " + rule.optString("action")
        val wait = buildSelector(matches)
        if (wait.isEmpty()) {
          continue
        }

        val out0 = JSONObject().put("name", name)
        var backDone = false
        if (action != null) {
          for (k in 0 until action.length()) {
            val a = action.optJSONObject(k) ?: continue
            val v = a.optString("v") ?: continue
            if (v.contains("GLOBAL_ACTION_BACK") || v == "back") {
              out0.put("action", "back")
              out0.put("matches", JSONArray().put(wait))
              backDone = true
              break
            }
          }
        }

        if (!backDone) {
          var click = buildSelector(action)
          if (click.isEmpty()) {
            click = wait
          }
          out0.put("action", "clickCenter")
          out0.put("matches", JSONArray().put(click))
          if (click != wait) {
            out0.put("anyMatches", JSONArray().put(wait))
          }
        }

        converted.add(out0)
      }

      if (!converted.isEmpty()) {
        val old = out[pkg]
        out[pkg] = if (old == null) {
          AppRules(pkg, ArrayList(converted))
        } else {
          AppRules(old.name, old.rules + converted)
        }
      }
    }
    return out
  }

  private fun buildSelector(array: JSONArray?): String {
    if (array == null) {
      return ""
    }

    val sb = StringBuilder()
    for (i in 0 until array.length()) {
      val item = array.optJSONObject(i) ?: continue
      val txt = item.optString("v").trim()
      if (txt.isEmpty()) {
        continue
      }

      val esc = txt.replace("\\", "\\\\").replace("\"", "\\\"")
      when (item.optString("type")) {
        "id" -> {
          if (item.optString("op") == "suffix") {
            sb.append("[vid$=\"").append(esc).append("\"]")
          } else {
            sb.append("[vid*=\"").append(esc).append("\"]")
          }
        }

        "desc" -> {
          sb.append("[desc*=\"").append(esc).append("\"]")
        }

        else -> {
          sb.append("[text*=\"").append(esc).append("\" || desc*=\"").append(esc)
            .append("\" || vid*=\"").append(esc).append("\"]")
        }
      }
    }
    return sb.toString()
  }

  suspend fun queryResult(context: Context, first: String, second: String): QueryResult {
    mutex.withLock {
      return withContext(Dispatchers.IO) {
        runCatching {
          val bundle = Apps.queryLttBundle(context, first, second, true, null).bundle
          val parsed = parseSubs(bundle.json, bundle.selectedIds)
          QueryResult(parsed, bundle.message, null)
        }.getOrElse { e ->
          QueryResult(null, context.getString(R.string.ltt_result) + e, e)
        }
      }
    }
  }

  suspend fun countNewRules(current: RuleSet, incoming: RuleSet): Int {
    val old = ArrayList(current.apps)
    val count = Counter()

    for (group in incoming.apps) {
      val idx = old.indexOfFirst { it.id == group.id }
      if (idx >= 0) {
        val curr = old[idx]
        var nextId = (curr.groups.maxOfOrNull { it.key } ?: 0) + 1
        val merged = group.groups.map {
          it.copy(key = nextId++)
        }

        old[idx] = curr.copy(groups = curr.groups + merged)
      } else {
        old.add(group)
      }

      count.count += group.groups.sumOf { it.rules.size }
    }

    if (count.count == 0) {
      return 0
    }

    val next = current.copy(version = current.version + 1, apps = old)
    save(next)
    return count.count
  }

  suspend fun save(ruleSet: RuleSet) {
    val subsEntity = Flows.subsItemDao().queryAll().firstOrNull { it.id == -2L }
    SubscriptionRepository.saveSubscription(ruleSet, SubsItemEntity(id = -2L, order = subsEntity?.order ?: 0))
    Flows.subsItemDao().updateLocalEnable(true)
  }
}
