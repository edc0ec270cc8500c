// Stand-in for the company backend, which cannot be had: the "AI" behind the chat,
// assistant and creation streams. It is a plain deterministic text generator that
// computes its answer from the question (character counts, keywords, arithmetic,
// the fields of a creation form). There are no canned per-question answers.
package com.sw.stub.server;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Ai {
    private Ai() {}

    /** Chinese punctuation; each one is streamed as its own chunk. */
    static final String PUNCT = "，。！？；：、「」（）《》…";

    private static final Pattern EXPR = Pattern.compile("[0-9.()（）+\\-*/×÷ ]*[0-9)）][0-9.()（）+\\-*/×÷ ]*");
    private static final Pattern SPLIT = Pattern.compile("[^\\p{IsHan}\\p{L}\\p{N}]+");

    /** Answer of the main chat, or of an assistant / user role when {@code persona} is set. */
    static String chat(String question, String persona, String rolePrompt) {
        String q = question.strip();
        StringBuilder sb = new StringBuilder();
        if (!persona.isEmpty()) sb.append("【").append(persona).append("】");
        if (!rolePrompt.isEmpty()) sb.append("按照角色设定「").append(cut(rolePrompt, 20)).append("」来回答。\n");
        int han = 0, letters = 0, digits = 0, total = 0;
        for (int cp : q.codePoints().toArray()) {
            if (Character.isWhitespace(cp)) continue;
            total++;
            if (Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN) han++;
            else if (Character.isLetter(cp)) letters++;
            else if (Character.isDigit(cp)) digits++;
        }
        sb.append("你问的是「").append(cut(q, 40)).append("」，共").append(total).append("个字")
          .append("（汉字").append(han).append("个、字母").append(letters).append("个、数字").append(digits).append("个）。\n");
        String arithmetic = arithmetic(q);
        if (arithmetic != null) sb.append(arithmetic).append("\n");
        sb.append(isQuestion(q) ? "这是一个疑问句，" : "这是一个陈述句，");
        List<String> keys = keywords(q, 3);
        if (keys.isEmpty()) sb.append("没有找到明显的关键词。\n");
        else sb.append("关键词是：").append(String.join("、", keys)).append("。\n");
        sb.append("倒过来读是「").append(cut(reverse(q), 40)).append("」。\n");
        sb.append("以上回答由测试替身服务根据问题计算得出。");
        return sb.toString();
    }

    /**
     * Text of an AI creation. {@code content} is what the app sends:
     * "title1: value1; title2: value2; " (CreateDetailShowActivity).
     */
    static String create(String templateTitle, String content) {
        List<String[]> fields = new ArrayList<>();
        for (String part : content.split(";")) {
            int i = part.indexOf(':');
            if (i < 0) continue;
            String k = part.substring(0, i).strip(), v = part.substring(i + 1).strip();
            if (!k.isEmpty()) fields.add(new String[] {k, v});
        }
        String topic = fields.stream().map(f -> f[1]).filter(v -> !v.isEmpty()).findFirst().orElse(templateTitle);
        StringBuilder sb = new StringBuilder();
        sb.append("# ").append(templateTitle).append("：").append(cut(topic, 30)).append("\n\n");
        String[] numerals = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
        int n = 0, target = 0;
        for (String[] f : fields) {
            if (f[1].isEmpty()) continue;
            if (f[0].contains("字数") && f[1].matches("\\d{1,5}")) { target = Integer.parseInt(f[1]); continue; }
            sb.append("## ").append(numerals[Math.min(n++, 9)]).append("、").append(f[0]).append("\n");
            List<String> keys = keywords(f[1], 3);
            sb.append("围绕「").append(cut(f[1], 30)).append("」展开，共").append(codePoints(f[1]))
              .append("个字");
            if (!keys.isEmpty()) sb.append("，要点是").append(String.join("、", keys));
            sb.append("。\n\n");
        }
        if (n == 0) sb.append("没有收到可用的内容，请补充关键词后重新生成。\n\n");
        sb.append("## 总结\n本文根据你填写的").append(fields.size()).append("项内容生成");
        if (target > 0) sb.append("，目标字数").append(target).append("字");
        sb.append("，由测试替身服务计算得出。");
        return sb.toString();
    }

    /** Splits an answer into stream chunks: each Chinese punctuation mark alone, other text in pieces of at most 6. */
    static List<String> chunks(String text) {
        List<String> out = new ArrayList<>();
        StringBuilder buf = new StringBuilder();
        text.codePoints().forEach(cp -> {
            if (PUNCT.indexOf(cp) >= 0) {
                if (buf.length() > 0) out.add(buf.toString());
                buf.setLength(0);
                out.add(new String(Character.toChars(cp)));
            } else {
                buf.appendCodePoint(cp);
                if (buf.codePointCount(0, buf.length()) >= 6) { out.add(buf.toString()); buf.setLength(0); }
            }
        });
        if (buf.length() > 0) out.add(buf.toString());
        return out;
    }

    static int codePoints(String s) {
        return s.codePointCount(0, s.length());
    }

    static String cut(String s, int max) {
        return s.codePointCount(0, s.length()) <= max ? s : s.substring(0, s.offsetByCodePoints(0, max)) + "…";
    }

    private static String reverse(String s) {
        return new StringBuilder(s).reverse().toString();
    }

    private static boolean isQuestion(String q) {
        return q.endsWith("?") || q.endsWith("？") || q.endsWith("吗") || q.matches(".*(什么|怎么|为什么|如何|哪|几|多少|是否|吗).*");
    }

    /** The longest distinct segments between punctuation, at most 8 characters each. */
    static List<String> keywords(String q, int max) {
        Set<String> seen = new LinkedHashSet<>();
        for (String seg : SPLIT.split(q)) if (!seg.isEmpty()) seen.add(cut(seg, 8));
        List<String> list = new ArrayList<>(seen);
        list.sort((a, b) -> b.length() - a.length());
        return list.subList(0, Math.min(max, list.size()));
    }

    /** "算式 … 的计算结果是 …" for the longest arithmetic expression in the question, else null. */
    static String arithmetic(String q) {
        String best = null;
        Matcher m = EXPR.matcher(q);
        while (m.find()) {
            String e = m.group().strip();
            if (e.matches(".*\\d.*[+\\-*/×÷].*\\d.*") && (best == null || e.length() > best.length())) best = e;
        }
        if (best == null) return null;
        try {
            Calc c = new Calc(best.replace('×', '*').replace('÷', '/').replace('（', '(').replace('）', ')').replace(" ", ""));
            double v = c.sum();
            if (c.pos != c.s.length() || Double.isNaN(v) || Double.isInfinite(v)) return null;
            String r = v == Math.rint(v) && Math.abs(v) < 1e15 ? Long.toString((long) v)
                    : String.valueOf(Math.round(v * 1e6) / 1e6);
            return "算式 " + best + " 的计算结果是 " + r + "。";
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Recursive-descent evaluator for + - * / and parentheses. */
    private static final class Calc {
        final String s;
        int pos;

        Calc(String s) { this.s = s; }

        double sum() {
            double v = product();
            while (pos < s.length() && (s.charAt(pos) == '+' || s.charAt(pos) == '-'))
                v = s.charAt(pos++) == '+' ? v + product() : v - product();
            return v;
        }

        double product() {
            double v = factor();
            while (pos < s.length() && (s.charAt(pos) == '*' || s.charAt(pos) == '/'))
                v = s.charAt(pos++) == '*' ? v * factor() : v / factor();
            return v;
        }

        double factor() {
            if (pos < s.length() && s.charAt(pos) == '-') { pos++; return -factor(); }
            if (pos < s.length() && s.charAt(pos) == '(') {
                pos++;
                double v = sum();
                if (pos >= s.length() || s.charAt(pos++) != ')') throw new IllegalArgumentException(s);
                return v;
            }
            int start = pos;
            while (pos < s.length() && (Character.isDigit(s.charAt(pos)) || s.charAt(pos) == '.')) pos++;
            return Double.parseDouble(s.substring(start, pos));
        }
    }
}
