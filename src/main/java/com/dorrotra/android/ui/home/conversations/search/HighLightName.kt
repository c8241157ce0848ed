/*
 * Marks where a name contains the search query. highlightRanges finds the matching ranges, and
 * HighlightName draws the name on one line with those parts in bold primary colour, cut off with
 * an ellipsis when too long.
 */
package com.dorrotra.android.ui.home.conversations.search

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.typography

/** [name] with each place where it holds [searchQuery] (any case) marked. */
@Composable
fun HighlightName(name: String, searchQuery: String, modifier: Modifier = Modifier) {
    val highlight = SpanStyle(color = colorsScheme().primary, fontWeight = FontWeight.Bold)
    Text(
        text = buildAnnotatedString {
            // start is the first character not yet appended. Each range appends the plain gap
            // before it and then the styled match, which works only because the ranges rise in
            // order and never overlap.
            var start = 0
            highlightRanges(name, searchQuery).forEach { range ->
                append(name.substring(start, range.first))
                withStyle(highlight) { append(name.substring(range)) }
                start = range.last + 1
            }
            // Appends the tail after the last match, or the whole name when nothing matched.
            append(name.substring(start))
        },
        style = typography().title02,
        color = colorsScheme().onBackground,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = modifier
    )
}

/** Where [name] holds [searchQuery], ignoring case and the query's outer blanks; none for a blank query. */
fun highlightRanges(name: String, searchQuery: String): List<IntRange> {
    val query = searchQuery.trim()
    if (query.isEmpty()) return emptyList()
    // Each search starts just past the previous match, so matches never overlap. For example,
    // "Anna Annabel" with " an " gives 0..1 and 5..6, and "aaa" with "aa" gives only 0..1. A null
    // seed ends the sequence at once, so a name without the query yields an empty list.
    return generateSequence(name.indexOf(query, ignoreCase = true).takeIf { it >= 0 }) { previous ->
        name.indexOf(query, previous + query.length, ignoreCase = true).takeIf { it >= 0 }
    }.map { it until it + query.length }.toList()
}
