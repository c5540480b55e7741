<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%><%@ taglib prefix="s" uri="/struts-tags"%>
<html>
<head><title>客户企业</title>
<script>
/* 提交前去掉勾选删除或没有姓名的联系人行，其余行的下标重新从 0 编号 */
function packContacts(form) {
	var rows = form.querySelectorAll('tr.contact'), n = 0;
	for (var i = 0; i < rows.length; i++) {
		var row = rows[i], drop = row.querySelector('.drop');
		if ((drop && drop.checked) || !row.querySelector('.name').value) {
			row.parentNode.removeChild(row);
			continue;
		}
		var inputs = row.querySelectorAll('[name^="customerCompany.customers["]');
		for (var j = 0; j < inputs.length; j++) {
			inputs[j].name = inputs[j].name.replace(/\[\d+\]/, '[' + n + ']');
		}
		n++;
	}
	return true;
}
</script>
</head>
<body>
<h2>客户企业</h2>
<form action="customerCompanyUpdate.action" method="post" onsubmit="return packContacts(this)">
	<s:hidden name="customerCompany.custCompanyId"/>
	<p>企业名称 <s:textfield name="customerCompany.custCompanyName"/></p>
	<p>地址 <s:textfield name="customerCompany.address"/></p>
	<p>电话 <s:textfield name="customerCompany.phoneNumber"/> 传真 <s:textfield name="customerCompany.faxNumber"/> 邮编 <s:textfield name="customerCompany.postalCode"/></p>
	<table border="1">
		<tr><th>姓名</th><th>性别</th><th>职位</th><th>电话</th><th>删除</th></tr>
		<s:iterator value="customers" status="st">
		<tr class="contact">
			<td><s:hidden name="customerCompany.customers[%{#st.index}].customerId" value="%{customerId}"/>
				<s:textfield cssClass="name" name="customerCompany.customers[%{#st.index}].customerName" value="%{customerName}"/></td>
			<td><s:select name="customerCompany.customers[%{#st.index}].sex" list="sexs" listKey="dictionarySubName" listValue="dictionarySubName" value="%{sex}"/></td>
			<td><s:select name="customerCompany.customers[%{#st.index}].position" list="titles" listKey="dictionarySubName" listValue="dictionarySubName" value="%{position}"/></td>
			<td><s:textfield name="customerCompany.customers[%{#st.index}].phoneNumber" value="%{phoneNumber}"/></td>
			<td><input type="checkbox" class="drop"/></td>
		</tr>
		</s:iterator>
		<s:iterator begin="1" end="3" status="st">
		<s:set var="row" value="customers.size() + #st.index"/>
		<tr class="contact">
			<td><s:textfield cssClass="name" name="customerCompany.customers[%{#row}].customerName" value=""/></td>
			<td><s:select name="customerCompany.customers[%{#row}].sex" list="sexs" listKey="dictionarySubName" listValue="dictionarySubName" value=""/></td>
			<td><s:select name="customerCompany.customers[%{#row}].position" list="titles" listKey="dictionarySubName" listValue="dictionarySubName" value=""/></td>
			<td><s:textfield name="customerCompany.customers[%{#row}].phoneNumber" value=""/></td>
			<td>新联系人</td>
		</tr>
		</s:iterator>
	</table>
	<p><input type="submit" value="保存"/> <a href="execute.action">返回</a></p>
</form>
</body>
</html>
