/*
 * Renders each BookingRule as a row, with the label on the left and the bold value pushed right by
 * SpaceBetween, all inside one outlined rounded box.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.model.BookingRule

/**
 * Box listing the booking rules, one label/value line each.
 */
@Composable
fun BookingRulesView(rules: List<BookingRule>) {
    // Modifier order matters: the first padding is the margin outside the border, and the second
    // insets the rows 12dp inside it. An empty list still draws the bordered box, 24dp tall from
    // the inner padding alone.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .border(1.dp, Color(0xFFCAC4D0), RoundedCornerShape(12.dp))
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // Rows are spaced 6dp apart and keep the list's order.
        rules.forEach { rule ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                BasicText(text = rule.label, style = TextStyle(fontSize = 14.sp, color = Color(0xFF49454F)))
                BasicText(text = rule.value, style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1C1B1F)))
            }
        }
    }
}
